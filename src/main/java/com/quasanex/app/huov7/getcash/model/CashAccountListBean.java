package com.quasanex.app.huov7.getcash.model;

import java.util.List;

/**
 * Decoded data of cash/accountList: the user's withdrawal accounts.
 */
public class CashAccountListBean {

    private List<CashAccountBean> list;

    public List<CashAccountBean> getList() {
        return list;
    }
}
