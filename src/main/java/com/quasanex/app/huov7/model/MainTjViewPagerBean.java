/*
 * Mutable holder of three GameBean lists; each list has a getter and a setter that store and
 * return the same reference. The three lists are independent, so one can be set while the others
 * stay null.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class MainTjViewPagerBean {

    private List<GameBean> newGames;
    private List<GameBean> vipGames;
    private List<GameBean> rmdGames;

    public List<GameBean> getNewGames() {
        return newGames;
    }

    public void setNewGames(List<GameBean> newGames) {
        this.newGames = newGames;
    }

    public List<GameBean> getVipGames() {
        return vipGames;
    }

    public void setVipGames(List<GameBean> vipGames) {
        this.vipGames = vipGames;
    }

    public List<GameBean> getRmdGames() {
        return rmdGames;
    }

    public void setRmdGames(List<GameBean> rmdGames) {
        this.rmdGames = rmdGames;
    }
}
