// Stand-in for the liang530 base library (not served): login state (token and user name) kept in SharedPreferences.
package com.liang530.control;

import android.text.TextUtils;

import com.liang530.log.SP;

/** The login screen saves the token and user name here; logged in means a token is stored. */
public class LoginControl {
    private static final String KEY_TOKEN = "login_token";
    private static final String KEY_USERNAME = "login_username";

    public static String getToken() {
        return SP.getString(KEY_TOKEN, null);
    }

    public static boolean isLogin() {
        return !TextUtils.isEmpty(getToken());
    }

    public static String getUsername() {
        return SP.getString(KEY_USERNAME, null);
    }

    public static void saveToken(String token) {
        SP.putString(KEY_TOKEN, token).commit();
    }

    public static void saveUsername(String username) {
        SP.putString(KEY_USERNAME, username).commit();
    }
}
