/*
 * Read-only record for one task entry, with an icon, a type id, a daily-type int, a double
 * integral value, a name, a description and a finish flag.
 */
package com.quasanex.app.huov7.model;

public class DoTaskItem {

    private String icon;
    private int typeid;
    private int dailly_type;
    private double integral;
    private String actname;
    private String actdesc;
    /**
     * The finish flag is held as a String, not a boolean, so callers test it by comparing text.
     */
    private String finishflag;

    public String getIcon() {
        return icon;
    }

    public int getTypeid() {
        return typeid;
    }

    public int getDailly_type() {
        return dailly_type;
    }

    public double getIntegral() {
        return integral;
    }

    public String getActname() {
        return actname;
    }

    public String getActdesc() {
        return actdesc;
    }

    public String getFinishflag() {
        return finishflag;
    }
}
