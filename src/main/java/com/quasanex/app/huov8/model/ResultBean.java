package com.quasanex.app.huov8.model;

/**
 * Plain result: code (200 = success) and msg. DataBean is the decoded result of the claim
 * requests (status 1 = success, msg shown otherwise).
 */
public class ResultBean {

    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public static class DataBean {

        private int status;
        private String msg;

        public int getStatus() {
            return status;
        }

        public String getMsg() {
            return msg;
        }
    }
}
