/*
 * Pairs a count with a list of strings. getCount returns the stored count and is not computed from
 * the list size.
 */
package com.quasanex.app.huov8.model.play;

import java.util.List;

public class AbsBean {

    private int count;
    private List<String> list;

    public int getCount() {
        return count;
    }

    public List<String> getList() {
        return list;
    }
}
