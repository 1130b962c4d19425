// Stand-in for the brioal ADTextView library (not served): one text of the ad ticker.
package com.brioal.adtextviewlib.entity;

public class AdEntity {
    private final String front;
    private final String back;
    private final String url;

    /** front: the text; back: an optional text after it; url: what a tap on it reports. */
    public AdEntity(String front, String back, String url) {
        this.front = front;
        this.back = back;
        this.url = url;
    }

    public String getFront() {
        return front;
    }

    public String getBack() {
        return back;
    }

    public String getUrl() {
        return url;
    }
}
