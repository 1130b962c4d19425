/*
 * Describes one game's consumption view with identity fields, a one-line text, a discount, contact
 * fields, TypeBean tags and a list of ConsumItemBean rows. The rows implement Parcelable, but
 * ConsumBean itself does not.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.TypeBean;

import java.util.List;

public class ConsumBean {

    private int gameid;
    private String icon;
    private String gamename;
    private String oneword;
    private float discount;
    private String qq;
    private String qq_type;
    private String and_key;
    private List<TypeBean> type;
    /**
     * Returned as stored, so a caller that edits this list changes the bean's own list.
     */
    private List<ConsumItemBean> consum_list;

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

    public String getOneword() {
        return oneword;
    }

    public float getDiscount() {
        return discount;
    }

    public String getQq() {
        return qq;
    }

    public String getQq_type() {
        return qq_type;
    }

    public String getAnd_key() {
        return and_key;
    }

    public List<ConsumItemBean> getConsum_list() {
        return consum_list;
    }

}
