/*
 * Paged request body shaped like ChargeRrcordListRequestBean, except that page and offset are
 * Strings here, so callers pass them as text.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ListRequestBean extends BaseRequestBean {

    private String page;
    private String offset;

    public void setPage(String page) {
        this.page = page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
