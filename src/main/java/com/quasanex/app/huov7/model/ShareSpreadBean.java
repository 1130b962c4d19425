/*
 * Flat share entry with URL, title, content and share id strings, all read-only; unlike
 * ShareResultBean it has no data wrapper.
 */
package com.quasanex.app.huov7.model;

public class ShareSpreadBean {

    private String url;
    private String title;
    private String content;
    private String shareid;

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getShareid() {
        return shareid;
    }
}
