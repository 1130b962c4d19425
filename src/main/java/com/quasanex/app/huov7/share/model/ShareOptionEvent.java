package com.quasanex.app.huov7.share.model;

/**
 * The share target picked in the share option dialog.
 */
public class ShareOptionEvent {

    public int type;

    public ShareOptionEvent(int type) {
        this.type = type;
    }
}
