/*
 * Mutable holder of one GameBean list; the setter stores the given reference and the getter
 * returns that same reference.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class GameRecBean {

    private List<GameBean> gameBeanList;

    public List<GameBean> getGameBeanList() {
        return gameBeanList;
    }

    public void setGameBeanList(List<GameBean> gameBeanList) {
        this.gameBeanList = gameBeanList;
    }
}
