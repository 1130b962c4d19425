/*
 * Groups an AwardInfo, an AbsBean, a RemarkBean and two ints, limit and draw_cnt, under read-only
 * getters. Any of the nested objects reads as null when its field was never assigned, so callers
 * need a null check before reaching into it.
 */
package com.quasanex.app.huov8.model.play;

public class AwardData {

    private AwardInfo roulette;
    private AbsBean abs;
    private int limit;
    private int draw_cnt;
    private RemarkBean remark;


    public RemarkBean getRemark() {
        return remark;
    }

    public AbsBean getAbs() {
        return abs;
    }

    public int getLimit() {
        return limit;
    }

    public int getDraw_cnt() {
        return draw_cnt;
    }

    public AwardInfo getRoulette() {
        return roulette;
    }
}
