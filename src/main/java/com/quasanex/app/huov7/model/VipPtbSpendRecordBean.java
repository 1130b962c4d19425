package com.quasanex.app.huov7.model;

import java.util.List;

public class VipPtbSpendRecordBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One spend record; its fields are read only by the row provider.
     */
    public static class ListBean {
    }
}
