// Stand-in for the HuoSDK core (not served): turns a request bean's JSON into plain form fields (no cipher).
package com.game.sdk.http;

import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.Map;
import java.util.UUID;

/**
 * The fields sent are: token (the signed-in user's, "" when none), app_id and client_id, then one
 * field per top-level member of the bean's JSON: a string as its text, a number or boolean as its
 * JSON text, an array or object as its compact JSON text; null members are left out.
 */
public class HttpParamsBuild {
    private final HttpParams httpParams = new HttpParams();
    /** Names this request; the callback that is given it logs the reply under it. */
    private final String authkey = UUID.randomUUID().toString().replace("-", "");

    public HttpParamsBuild(String json) {
        String token = HuosdkManager.getInstance().getToken();
        httpParams.put("token", token == null ? "" : token);
        httpParams.put("app_id", SdkConstant.HS_APPID);
        httpParams.put("client_id", SdkConstant.HS_CLIENTID);
        JsonElement bean = json == null ? null : new JsonParser().parse(json);
        if (bean != null && bean.isJsonObject()) {
            for (Map.Entry<String, JsonElement> member : ((JsonObject) bean).entrySet()) {
                JsonElement value = member.getValue();
                if (value.isJsonNull()) {
                    continue;
                }
                httpParams.put(member.getKey(), value.isJsonPrimitive() ? value.getAsString() : value.toString());
            }
        }
    }

    public HttpParams getHttpParams() {
        return httpParams;
    }

    public String getAuthkey() {
        return authkey;
    }
}
