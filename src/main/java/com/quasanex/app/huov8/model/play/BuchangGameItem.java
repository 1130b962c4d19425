/*
 * Describes one game for the BuchangData lists with an int game id, icon and name strings, a float
 * discount and a list of TypeBean tags.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.TypeBean;

import java.util.List;

public class BuchangGameItem {

    private int gameid;
    private String icon;
    private String gamename;
    /**
     * Held as a float, so fractional values are kept; an unassigned field reads as 0f.
     */
    private float discount;
    private List<TypeBean> type;

    public int getGameid() {
        return gameid;
    }

    public String getIcon() {
        return icon;
    }

    public String getGamename() {
        return gamename;
    }

    public List<TypeBean> getType() {
        return type;
    }

    public float getDiscount() {
        return discount;
    }
}
