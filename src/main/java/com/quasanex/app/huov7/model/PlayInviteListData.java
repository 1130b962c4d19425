/*
 * BaseModel wrapper whose data field carries the PlayInviteData payload.
 */
package com.quasanex.app.huov7.model;

public class PlayInviteListData extends BaseModel {
    private PlayInviteData data;

    public PlayInviteData getData() {
        return data;
    }
}
