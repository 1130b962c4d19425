/*
 * Request bean extending BaseRequestBean with one settable voucherid field held as a string.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class ApplyFreeTicketRequestBean extends BaseRequestBean {
    private String voucherid;

    public String getVoucherid() {
        return voucherid;
    }

    public void setVoucherid(String voucherid) {
        this.voucherid = voucherid;
    }
}
