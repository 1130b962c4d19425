/*
 * Carries a new withdrawal account for the add request, with snake_case fields matching
 * CashAccountBean; it has setters only.
 */
package com.quasanex.app.huov7.getcash.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of cash/accountAdd, fields as in CashAccountBean.
 */
public class CashAccountAddRequestBean extends BaseRequestBean {

    /**
     * 1 for an Alipay account, 2 for a bank card; bank and bank_branch apply only to cards.
     */
    private int type;
    private String account_name;
    private String account;
    private String bank;
    private String bank_branch;
    /**
     * 2 marks the default account; if the setter is never called, the value stays 0.
     */
    private int is_default;

    public void setType(int type) {
        this.type = type;
    }

    public void setAccount_name(String account_name) {
        this.account_name = account_name;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setBank_branch(String bank_branch) {
        this.bank_branch = bank_branch;
    }

    public void setIs_default(int is_default) {
        this.is_default = is_default;
    }
}
