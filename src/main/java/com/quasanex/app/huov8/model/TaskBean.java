package com.quasanex.app.huov8.model;

/**
 * One task row built from a DoTaskItem. type: 1 share, 2 account, 3 buy platform coins,
 * 4 sign in; tag 1 is a daily task; finishflag "2" is done.
 */
public class TaskBean {

    private String icon;
    private int type;
    private int tag;
    private double score;
    private String name;
    private String describe;
    private String finishflag;

    public TaskBean(String icon, int type, int tag, double score, String name, String describe,
                    String finishflag) {
        this.icon = icon;
        this.type = type;
        this.tag = tag;
        this.score = score;
        this.name = name;
        this.describe = describe;
        this.finishflag = finishflag;
    }

    public String getIcon() {
        return icon;
    }

    public int getType() {
        return type;
    }

    public int getTag() {
        return tag;
    }

    public double getScore() {
        return score;
    }

    public String getName() {
        return name;
    }

    public String getDescribe() {
        return describe;
    }

    public String getFinishflag() {
        return finishflag;
    }
}
