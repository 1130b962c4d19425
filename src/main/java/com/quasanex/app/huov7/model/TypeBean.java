/*
 * Holds a name, an int gtype, and font_color and bg_color strings; with no constructor or setters,
 * the fields stay null or 0 unless filled reflectively.
 */
package com.quasanex.app.huov7.model;

public class TypeBean {

    private String name;
    private int gtype;
    private String font_color;
    private String bg_color;

    public String getName() {
        return name;
    }

    public int getGtype() {
        return gtype;
    }

    public String getFont_color() {
        return font_color;
    }

    public String getBg_color() {
        return bg_color;
    }
}
