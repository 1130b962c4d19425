/*
 * Request body for a paged list: it adds write-only int page and offset values to the fields it
 * inherits from BaseRequestBean.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ChargeRrcordListRequestBean extends BaseRequestBean {

    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
