// Stand-in for the HuoSDK core (not served): a request for one page of a list.
package com.game.sdk.domain;

public class PageRequestBean extends BaseRequestBean {
    /** 1-based page number. */
    private int page;
    /** Page size. */
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
