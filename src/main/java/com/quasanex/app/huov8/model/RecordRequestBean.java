package com.quasanex.app.huov8.model;

import com.game.sdk.domain.PageRequestBean;

/**
 * Paged request of the score records; type 1 is the score record, 2 the exchange record.
 */
public class RecordRequestBean extends PageRequestBean {

    private int type;

    public void setType(int type) {
        this.type = type;
    }
}
