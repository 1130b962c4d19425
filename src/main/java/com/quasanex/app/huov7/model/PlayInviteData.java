/*
 * Pairs a count with a list of PlayInviteBean entries. count is stored on its own and is not
 * derived from the list size.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class PlayInviteData {
    private int count;
    private List<PlayInviteBean> list;

    public int getCount() {
        return count;
    }

    public List<PlayInviteBean> getList() {
        return list;
    }
}
