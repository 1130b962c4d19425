// Stand-in for ShareSDK (not served; no share service is rebuilt): the QQ share target; its share() only reports onComplete.
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {
    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }
}
