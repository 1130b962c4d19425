package com.quasanex.app.huov8.model;

import com.game.sdk.domain.PageRequestBean;

/**
 * Paged request of my goods, filtered by goods status.
 */
public class SaleOutPageBean extends PageRequestBean {

    private String status;

    public void setStatus(String status) {
        this.status = status;
    }
}
