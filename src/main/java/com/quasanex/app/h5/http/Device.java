/*
 * Public string fields describing the device, sent with requests; PhoneInfoMap fills device_id,
 * mac, ip and userua, sets os to "android", leaves brand, model, os_version, screen and net empty,
 * and sets is_charge separately.
 */
package com.quasanex.app.h5.http;

public class Device {
    public String brand;
    public String model;
    public String os;
    public String os_version;
    public String screen;
    //屏幕亮度
    public String screen_luminance;
    public String net;
    public String userua;
    public String ip;
    public String is_break;
    public String latitude;
    public String longitude;
    //手机插座状态1未插入2已插入
    public String is_charge;
    public String device_id;
    //硬盘大小
    public String disk_space;
    //是否插手机卡
    public String has_sim;
    //国际移动用户识别码
    public String imsi;
    //打开时间
    public String open_time;
    public String mac;
}
