/*
 * Holds only a nested UpdateInfo with an update status, a URL and content text; up_status is a
 * String, so checks on it compare text.
 */
package com.quasanex.app.huov7.model;

public class StartupResultBean {

    public static class UpdateInfo {

        private String up_status;
        private String url;
        private String content;

        public String getUp_status() {
            return up_status;
        }

        public String getUrl() {
            return url;
        }

        public String getContent() {
            return content;
        }
    }
}
