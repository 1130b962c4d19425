package com.quasanex.app.huov7.getcash.model;

import java.io.Serializable;

/**
 * A withdrawal account. type 1 = 支付宝 (account = the Alipay account), 2 = 银行卡 (account = the
 * card number, with bank and bank_branch); is_default 2 = the default account.
 */
public class CashAccountBean implements Serializable {

    private String id;
    private int type;
    private String account_name;
    private String account;
    private String bank;
    private String bank_branch;
    private int is_default;

    public String getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getAccount_name() {
        return account_name;
    }

    public String getAccount() {
        return account;
    }

    public String getBank() {
        return bank;
    }

    public String getBank_branch() {
        return bank_branch;
    }

    public int getIs_default() {
        return is_default;
    }
}
