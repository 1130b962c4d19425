package com.quasanex.app.huov7.sharesdk;

/**
 * What to share and where: filled by the screens and handed to ShareUtil.share.
 */
public class ShareDataEvent {

    /**
     * Platform name as ShareSDK knows it (e.g. Wechat, QQ).
     */
    public String platformName;
    public String title;
    /**
     * Link of the title.
     */
    public String titleUrl;
    public String text;
    public String url;
    /**
     * Picture to share: a URL, or else a local drawable resource.
     */
    public String imageUrl;
    public int imageResId;
}
