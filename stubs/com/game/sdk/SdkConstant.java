// Stand-in for the HuoSDK core (not served): the SDK's settings, with the server address taken from the setting "huo.server".
package com.game.sdk;

import com.game.sdk.domain.DeviceBean;

public class SdkConstant {
    /**
     * Root address of the backend, always ending in "/". It comes from the Java system property
     * "huo.server" and defaults to this machine. Not final, so a test can point it at a server it
     * started on a free port.
     */
    public static String BASE_URL = serverAddress();
    /** Value of the FROM-NAME header that web pages get. */
    public static String FROM_NAME = "android";
    /** Agent (channel) of this build; empty when it has none. */
    public static String HS_AGENT = "";
    public static String HS_APPID = "1";
    public static String HS_CLIENTID = "1";
    public static String HS_CLIENTKEY = "";
    /** Customer-service QQ, filled from the help info. */
    public static String qq;
    /** The device's identity; startup replaces it once it has read the device. */
    public static DeviceBean deviceBean = new DeviceBean("", "", "", "");

    private static String serverAddress() {
        String server = System.getProperty("huo.server", "http://127.0.0.1:8848/").trim();
        return server.endsWith("/") ? server : server + "/";
    }
}
