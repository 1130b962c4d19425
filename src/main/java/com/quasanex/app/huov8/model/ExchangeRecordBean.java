/*
 * Read-only record of one score exchange; time, goods name, score and status come out only through
 * getters.
 */
package com.quasanex.app.huov8.model;

/**
 * One score exchange. status: 1 发放中, 2 兑换成功, 3 兑换失败.
 */
public class ExchangeRecordBean {

    /**
     * Unix seconds.
     */
    private long create_time;
    private String goods_name;
    /**
     * The score is kept as text, as received.
     */
    private String integral;
    private int status;

    public long getCreate_time() {
        return create_time;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public String getIntegral() {
        return integral;
    }

    public int getStatus() {
        return status;
    }
}
