// Stand-in for the HuoSDK core (not served): the device identity that SdkConstant.deviceBean holds.
package com.game.sdk.domain;

public class DeviceBean {
    private String device_id;
    private String mac;
    private String local_ip;
    private String userua;

    public DeviceBean(String device_id, String mac, String local_ip, String userua) {
        this.device_id = device_id;
        this.mac = mac;
        this.local_ip = local_ip;
        this.userua = userua;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMac() {
        return mac;
    }

    public String getLocal_ip() {
        return local_ip;
    }

    public String getUserua() {
        return userua;
    }
}
