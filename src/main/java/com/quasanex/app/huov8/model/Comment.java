package com.quasanex.app.huov8.model;

/**
 * One game comment. status 2 means liked by me; the client toggles it after a like request.
 */
public class Comment {

    private String gc_id;
    private String username;
    private String portrait;
    private String cont;
    /**
     * Unix seconds.
     */
    private long create_time;
    private int score;
    private int status;

    public String getGc_id() {
        return gc_id;
    }

    public String getUsername() {
        return username;
    }

    public String getPortrait() {
        return portrait;
    }

    public String getCont() {
        return cont;
    }

    public long getCreate_time() {
        return create_time;
    }

    public int getScore() {
        return score;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
