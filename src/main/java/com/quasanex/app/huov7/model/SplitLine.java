package com.quasanex.app.huov7.model;

/**
 * Divider row of the home lists; it carries no data.
 */
public class SplitLine {
}
