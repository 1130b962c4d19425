/*
 * Models the pay way response as a list of options at the top level, unlike the other responses
 * here, which wrap one data object; each option has a payway key, a display name and an icon.
 */
package com.quasanex.app.h5.model;

import java.util.List;

/**
 * Response of account/pay/payway: the pay ways offered.
 */
public class PayTypeResult {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String payway;
        private String name;
        private String icon;

        public String getPayway() {
            return payway;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
