package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * Decoded data of the score record list.
 */
public class ScoreRecordData {

    private int count;
    private List<ScoreRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<ScoreRecordBean> getList() {
        return list;
    }
}
