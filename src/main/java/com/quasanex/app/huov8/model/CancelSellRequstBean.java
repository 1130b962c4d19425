package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/cancel: the id of the goods taken off sale.
 */
public class CancelSellRequstBean extends BaseRequestBean {

    private String id;

    public void setId(String id) {
        this.id = id;
    }
}
