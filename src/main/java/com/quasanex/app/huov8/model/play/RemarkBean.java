/*
 * Holds a title and a content string as public mutable fields with no accessors.
 */
package com.quasanex.app.huov8.model.play;

public class RemarkBean {

    public String title;
    public String content;
}
