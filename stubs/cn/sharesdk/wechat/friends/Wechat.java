// Stand-in for ShareSDK (not served; no share service is rebuilt): the Wechat share target; its share() only reports onComplete.
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

public class Wechat extends Platform {
    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }
}
