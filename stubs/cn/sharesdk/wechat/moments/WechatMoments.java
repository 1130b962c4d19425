// Stand-in for ShareSDK (not served; no share service is rebuilt): the WechatMoments share target; its share() only reports onComplete.
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

public class WechatMoments extends Platform {
    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }
}
