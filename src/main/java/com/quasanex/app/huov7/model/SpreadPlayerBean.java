/*
 * Holds a count and a list of Player rows, each with a username, a game name and a registration
 * time, all read-only strings; like SpreadIncomeBean it has no data wrapper.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SpreadPlayerBean {

    private int count;
    private List<Player> list;

    public int getCount() {
        return count;
    }

    public List<Player> getList() {
        return list;
    }

    public static class Player {

        private String username;
        private String gamename;
        private String reg_time;

        public String getUsername() {
            return username;
        }

        public String getGamename() {
            return gamename;
        }

        public String getReg_time() {
            return reg_time;
        }
    }
}
