/*
 * Read-only record of one invite entry: an int gameid, username, gamename and a long reg_time. It
 * has no setters, so its fields are filled only by direct field writes.
 */
package com.quasanex.app.huov7.model;

public class PlayInviteBean {

    private int gameid;
    private String username;
    private String gamename;
    private long reg_time;

    public int getGameid() {
        return gameid;
    }

    public String getUsername() {
        return username;
    }

    public String getGamename() {
        return gamename;
    }

    public long getReg_time() {
        return reg_time;
    }
}
