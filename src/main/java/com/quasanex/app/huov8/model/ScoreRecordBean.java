package com.quasanex.app.huov8.model;

/**
 * One score gain; type is the text shown as its title.
 */
public class ScoreRecordBean {

    /**
     * Unix seconds.
     */
    private long create_time;
    private String type;
    private String give_integral;

    public long getCreate_time() {
        return create_time;
    }

    public String getType() {
        return type;
    }

    public String getGive_integral() {
        return give_integral;
    }
}
