/*
 * Carries one withdrawal: the amount as a string and the id of the CashAccountBean to pay into;
 * neither field has a getter.
 */
package com.quasanex.app.huov7.getcash.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of cash/cashApply: withdraw money to one account.
 */
public class CashApplyRequestBean extends BaseRequestBean {

    private String money;
    private String account_id;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }
}
