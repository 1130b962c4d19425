/*
 * Builds the common parameters attached to each request. A lazily created singleton reads the
 * package name, SDK agent, client id and device values once and stores them in Game, Agent and
 * Device objects. updateParams rebuilds those objects and updateChargeState edits the device.
 * getPhoneInfo returns them as a sorted map, and getCommonParams returns them as HttpParams with
 * extra time and version fields.
 */
package com.quasanex.app.h5.http;

import android.content.Context;

import com.quasanex.app.h5.util.MapUtil;
import com.quasanex.app.huov7.base.AileApplication;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.kymjs.rxvolley.client.HttpParams;
import com.liang530.control.LoginControl;

import java.util.Map;
import java.util.TreeMap;

public class PhoneInfoMap {

    /**
     * The holder class is only initialized on the first getInstance call, and JVM class
     * initialization makes that creation happen once.
     */
    private static class SingletonHolder{
        private static PhoneInfoMap instance = new PhoneInfoMap();
    }

    private Context context;
    private Game unionGame;
    private Agent unionAgent;
    private Device unionDevice;
    /**
     * Values are captured here, so later changes to SdkConstant take effect only after
     * updateParams.
     */
    private PhoneInfoMap(){
        context = AileApplication.getInstance();
        unionGame = getGame();
        unionAgent = getAgent();
        unionDevice = getDevice();
    }
    public static PhoneInfoMap getInstance(){
        return SingletonHolder.instance;
    }

    /**
     * 更新参数
     */
    public void updateParams(){
        context = AileApplication.getInstance();
        unionGame = getGame();
        unionAgent = getAgent();
        unionDevice = getDevice();
    }

    private Device getDevice() {
        Device device = new Device();
        // SdkConstant.deviceBean must already be set when the singleton is first created or
        // updateParams runs.
        device.device_id = SdkConstant.deviceBean.getDevice_id();
        device.mac = SdkConstant.deviceBean.getMac();
        device.ip = SdkConstant.deviceBean.getLocal_ip();
        device.brand = "";
        device.model = "";
        device.os = "android";
        device.os_version = "";
        device.screen = "";
        device.net = "";
        device.userua = SdkConstant.deviceBean.getUserua();
        return device;
    }

    /**
     * 更新充电状态
     * @param isCharge  true 已插入，false未插入
     */
    public void updateChargeState(boolean isCharge){
        if(unionDevice == null){
            unionDevice = getDevice();
        }
        // Uses the Device field's coding: "2" plugged in, "1" not.
        unionDevice.is_charge = isCharge ? "2" : "1";
    }

    private Agent getAgent() {
        Agent agent = new Agent();
        // Only sub_ch is set; ch stays null.
        agent.sub_ch = SdkConstant.HS_AGENT;
        return agent;
    }

    private Game getGame() {
        Game game = new Game();
        game.pkg_name = context.getPackageName();
        game.h_ver = getClientId();
        return game;
    }

    /**
     * 获取统一参数
     */
    public Map<String,String> getPhoneInfo(){
        // Keys come out sorted; later putAll calls overwrite equal keys, so device fields win over
        // agent fields, which win over game fields.
        TreeMap<String,String> map = new TreeMap<>();
        map.put("ts",System.currentTimeMillis()+"");
        map.put("app_id",getAppId());
        map.put("client_id",getClientId());

        // This token comes from LoginControl, while getCommonParams takes it from HuosdkManager.
        map.put("token", LoginControl.getToken());
        map.put("format","json");
        map.putAll(MapUtil.toStringMap(unionGame));
        map.putAll(MapUtil.toStringMap(unionAgent));
        map.putAll(MapUtil.toStringMap(unionDevice));
        return map;
    }
    public HttpParams getCommonParams(){
        HttpParams params = new HttpParams();
        TreeMap<String,String> map = new TreeMap<>();
        params.put("ts",System.currentTimeMillis()+"");
        params.put("app_id",getAppId());
        params.put("client_id",getClientId());

        params.put("token", HuosdkManager.getInstance().getToken());
        params.put("format","json");

        // Seconds rather than the milliseconds in ts, so 1234567890123 ms becomes "1234567890".
        params.put("timestamp",System.currentTimeMillis()/1000+"");
        params.put("is_v7","2");

        // Fields are copied in game, agent, device order, the same order getPhoneInfo uses.
        Map<String, String> gameMap = MapUtil.toStringMap(unionGame);
        for (String key : gameMap.keySet()) {
            params.put(key, gameMap.get(key));
        }

        Map<String, String> agentMap = MapUtil.toStringMap(unionAgent);
        for (String key : agentMap.keySet()) {
            params.put(key, agentMap.get(key));
        }

        Map<String, String> deviceMap = MapUtil.toStringMap(unionDevice);
        for (String key : deviceMap.keySet()) {
            params.put(key, deviceMap.get(key));
        }
        return params;
    }


    public  String getAppId() {
        return SdkConstant.HS_APPID;
    }

    public String getClientId(){
        return SdkConstant.HS_CLIENTID;
    }

    public String getClientKey() {
        return SdkConstant.HS_CLIENTKEY;
    }
}
