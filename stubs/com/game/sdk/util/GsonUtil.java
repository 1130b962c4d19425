// Stand-in for the HuoSDK core (not served): the shared Gson instance.
package com.game.sdk.util;

import com.google.gson.Gson;

public class GsonUtil {
    private static final Gson GSON = new Gson();

    public static Gson getGson() {
        return GSON;
    }
}
