/*
 * Holds a top-level code string and a nested DataBean with a code of its own. The two are separate
 * fields, so reading one never returns the other.
 */
package com.quasanex.app.huov7.model;

public class GiftDetail {

    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String code;

        public String getCode() {
            return code;
        }
    }
}
