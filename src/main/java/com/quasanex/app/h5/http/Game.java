package com.quasanex.app.h5.http;

/**
 * PhoneInfoMap fills only pkg_name and h_ver; app_ver and sdk_ver stay null there.
 */
public class Game {
    //包名
    public String pkg_name;
    //客户ID
    public String h_ver;
    //版本
    public String app_ver;
    //huo sdk ver
    public String sdk_ver;
}
