/*
 * Holds one compensation entry's id, texts, contact fields and consumption values as read-only
 * properties. stop_consum is kept as a String while consum is a float, so a caller must parse the
 * former before comparing the two. is_used is also a String here, unlike the int is_used in
 * ConsumItemBean.
 */
package com.quasanex.app.huov8.model.play;

public class CompensateBean {

    private int id;
    private String desc;
    private String function;
    private String description;
    private String stop_consum;
    private float consum;
    private String qq;
    private String qq_type;
    private String idkey;
    private String and_key;
    private String is_used;

    public int getId() {
        return id;
    }

    public String getDesc() {
        return desc;
    }

    public String getFunction() {
        return function;
    }

    public String getDescription() {
        return description;
    }

    public String getStop_consum() {
        return stop_consum;
    }

    public float getConsum() {
        return consum;
    }

    public String getQq() {
        return qq;
    }

    public String getQq_type() {
        return qq_type;
    }

    public String getIdkey() {
        return idkey;
    }

    public String getAnd_key() {
        return and_key;
    }

    public String getIs_used() {
        return is_used;
    }
}
