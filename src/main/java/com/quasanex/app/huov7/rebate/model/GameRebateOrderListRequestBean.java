/*
 * Holds the filter values for the order list request and can only be written. Each setter stores
 * its string unchanged, with no check of format and no check that start comes before end.
 */
package com.quasanex.app.huov7.rebate.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of my charge orders in one game, server and role between two dates (yyyy-MM-dd).
 */
public class GameRebateOrderListRequestBean extends BaseRequestBean {

    private String game_id;
    private String server_id;
    private String role_id;
    /**
     * Kept as text, so the date format is whatever the caller builds.
     */
    private String start_time;
    private String end_time;

    public void setGame_id(String game_id) {
        this.game_id = game_id;
    }

    public void setServer_id(String server_id) {
        this.server_id = server_id;
    }

    public void setRole_id(String role_id) {
        this.role_id = role_id;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }
}
