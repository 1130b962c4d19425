// Stand-in for ShareSDK (not served; no share service is rebuilt): the QZone share target; its share() only reports onComplete.
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;

public class QZone extends Platform {
    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }
}
