/*
 * Wraps a single list of RankBean entries behind a getter and a setter. The setter stores the list
 * reference it receives, so later changes to that list show through the getter.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

public class RankTopBean {

    private List<RankBean> rankBeanList;

    public List<RankBean> getRankBeanList() {
        return rankBeanList;
    }

    public void setRankBeanList(List<RankBean> rankBeanList) {
        this.rankBeanList = rankBeanList;
    }
}
