// Stand-in for the HuoSDK core (not served): HttpCallbackDecode for calls that must not send the user to sign in.
package com.game.sdk.http;

import android.content.Context;

/** Same reply handling as HttpCallbackDecode; code 1002 only goes to onFailure. */
public abstract class HttpNoLoginCallbackDecode<E> extends HttpCallbackDecode<E> {

    public HttpNoLoginCallbackDecode(Context context, String authkey) {
        super(context, authkey, false);
    }
}
