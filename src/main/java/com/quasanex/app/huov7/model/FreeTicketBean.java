/*
 * One voucher entry with an id, a name, an end time as a long, an amount as text and an is_receive
 * int flag.
 */
package com.quasanex.app.huov7.model;

public class FreeTicketBean {

    private String voucherid;
    private String couponname;
    private long endtime;
    private String money;
    private int is_receive;

    public String getVoucherid() {
        return voucherid;
    }

    public String getCouponname() {
        return couponname;
    }

    public long getEndtime() {
        return endtime;
    }

    public String getMoney() {
        return money;
    }

    public int getIs_receive() {
        return is_receive;
    }

    /**
     * This is the only setter, so is_receive is the one field a caller can change after the bean
     * is filled.
     */
    public void setIs_receive(int is_receive) {
        this.is_receive = is_receive;
    }
}
