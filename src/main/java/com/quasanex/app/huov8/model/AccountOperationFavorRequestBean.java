package com.quasanex.app.huov8.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of deal/account/operation_collect: goods id and operation ("1" collect, "2" cancel).
 */
public class AccountOperationFavorRequestBean extends BaseRequestBean {

    private String id;
    private String operation;

    public void setId(String id) {
        this.id = id;
    }

    public void setOperation(String operation) {
        this.operation = operation;
    }
}
