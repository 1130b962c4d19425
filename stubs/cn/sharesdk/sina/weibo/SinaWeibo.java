// Stand-in for ShareSDK (not served; no share service is rebuilt): the SinaWeibo share target; its share() only reports onComplete.
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {
    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }
}
