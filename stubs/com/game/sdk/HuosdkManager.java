// Stand-in for the HuoSDK core (not served): holds the signed-in user's token that SDK requests carry.
package com.game.sdk;

public class HuosdkManager {
    private static final HuosdkManager INSTANCE = new HuosdkManager();

    private volatile String token;

    private HuosdkManager() {
    }

    public static HuosdkManager getInstance() {
        return INSTANCE;
    }

    /** The token of the signed-in user, or null when nobody is signed in. */
    public String getToken() {
        return token;
    }

    /** Set on sign-in (and on startup from the saved login); null on sign-out. */
    public void setToken(String token) {
        this.token = token;
    }
}
