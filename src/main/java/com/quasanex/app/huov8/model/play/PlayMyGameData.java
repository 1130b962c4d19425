/*
 * Holds a count and a list of PlayMyGame entries; the count is stored apart from the list.
 */
package com.quasanex.app.huov8.model.play;

import java.util.List;

public class PlayMyGameData {

    private int count;
    private List<PlayMyGame> list;

    public int getCount() {
        return count;
    }

    public List<PlayMyGame> getList() {
        return list;
    }

}
