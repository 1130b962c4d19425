/*
 * Read-only holder of a user's account data: five int fields and nine String fields, each with a
 * getter and none with a setter, so values stay 0 or null unless filled reflectively. Values such
 * as ptb_remain and coupon_cnt are held as text, so a caller that needs a number must parse them
 * and handle null or non-numeric values.
 */
package com.quasanex.app.huov7.model;

public class UserInfoResultBean {

    /**
     * An int left unset reads as 0, so a zero here cannot be told apart from a missing value.
     */
    private int sys_newmsg;
    private int act_newmsg;
    private int agent_type;
    private int promotion_status;
    private int margin_status;
    private String mobile;
    private String portrait;
    private String nickname;
    private String myintegral;
    private String selling;
    private String solt;
    private String bought;
    /** Platform coins (平台币) left, shown on the Mine tab. */
    private String ptb_remain;
    /** Coupons held, shown on the Mine tab. */
    private String coupon_cnt;

    public int getSys_newmsg() {
        return sys_newmsg;
    }

    public int getAct_newmsg() {
        return act_newmsg;
    }

    public int getAgent_type() {
        return agent_type;
    }

    public int getPromotion_status() {
        return promotion_status;
    }

    public int getMargin_status() {
        return margin_status;
    }

    public String getMobile() {
        return mobile;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getNickname() {
        return nickname;
    }

    public String getMyintegral() {
        return myintegral;
    }

    public String getSelling() {
        return selling;
    }

    public String getSolt() {
        return solt;
    }

    public String getBought() {
        return bought;
    }

    public String getPtb_remain() {
        return ptb_remain;
    }

    public String getCoupon_cnt() {
        return coupon_cnt;
    }
}
