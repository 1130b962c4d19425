package com.quasanex.app.huov8.model.play;

/**
 * One of my games for inviting friends: friends invited (mem_cnt) and draws used (draw_cnt).
 * status is set by the client: 1 not enough friends, 2 may draw, 3 draws used up.
 */
public class PlayMyGame {

    private int gameid;
    private String gamename;
    private String icon;
    private int mem_cnt;
    private int draw_cnt;
    private int status;

    public int getGameid() {
        return gameid;
    }

    public String getGamename() {
        return gamename;
    }

    public String getIcon() {
        return icon;
    }

    public int getMem_cnt() {
        return mem_cnt;
    }

    public int getDraw_cnt() {
        return draw_cnt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
