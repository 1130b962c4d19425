/*
 * Request bean extending BaseRequestBean with an int voucherid, unlike ApplyFreeTicketRequestBean,
 * which keeps voucherid as a string.
 */
package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

public class RedenvelopeAddRequestBean extends BaseRequestBean {
    private int voucherid;

    public int getVoucherid() {
        return voucherid;
    }

    public void setVoucherid(int voucherid) {
        this.voucherid = voucherid;
    }
}
