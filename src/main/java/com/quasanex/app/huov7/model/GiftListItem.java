/*
 * One gift entry with ids, a name, content, the total and remaining counts as text, and a gift
 * code.
 */
package com.quasanex.app.huov7.model;

public class GiftListItem {

    private String giftid;
    /**
     * giftid and gift_id are kept as separate fields, and each getter returns only its own, so
     * either can be null while the other is set.
     */
    private String gift_id;
    private String giftname;
    private String content;
    private String total;
    private String remain;
    private String giftcode;

    public String getGiftid() {
        return giftid;
    }

    public String getGift_id() {
        return gift_id;
    }

    public String getGiftname() {
        return giftname;
    }

    public String getContent() {
        return content;
    }

    public String getTotal() {
        return total;
    }

    public String getRemain() {
        return remain;
    }

    public String getGiftcode() {
        return giftcode;
    }

    /**
     * Only giftcode has a setter, so a code can be stored on the item after it is filled.
     */
    public void setGiftcode(String giftcode) {
        this.giftcode = giftcode;
    }
}
