/*
 * Holds a count and a list of AwardBean entries; the count is stored apart from the list and is
 * not derived from it.
 */
package com.quasanex.app.huov8.model.play;

import java.util.List;

public class AwardInfo {

    private int count;
    private List<AwardBean> list;

    public int getCount() {
        return count;
    }

    public List<AwardBean> getList() {
        return list;
    }
}
