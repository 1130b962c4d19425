package com.quasanex.app.huov7.getcash.model;

/**
 * Decoded data of cash/cashInfo: the money that can be withdrawn and the default account (null
 * when the user has none).
 */
public class CashInfoBean {

    private String balance;
    private CashAccountBean account;

    public String getBalance() {
        return balance;
    }

    public CashAccountBean getAccount() {
        return account;
    }
}
