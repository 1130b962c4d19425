/*
 * Holds a count and a list of ExchangeRecordBean items. No setter exists, so both stay 0 and null
 * unless filled from outside.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class ExchangeRecordData {

    private int count;
    private List<ExchangeRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ExchangeRecordBean> getList() {
        return list;
    }
}
