/*
 * Share data held under a DateBean that carries a URL, title, text, icon, code URL and share id,
 * all as read-only strings.
 */
package com.quasanex.app.huov7.model;

public class ShareResultBean {

    private DateBean data;

    public DateBean getData() {
        return data;
    }

    /**
     * Named DateBean, not DataBean, so code that refers to the DataBean name used by the other
     * wrappers will not find it.
     */
    public static class DateBean {

        private String url;
        private String title;
        private String sharetext;
        private String icon;
        private String codeurl;
        private String shareid;

        public String getUrl() {
            return url;
        }

        public String getTitle() {
            return title;
        }

        public String getSharetext() {
            return sharetext;
        }

        public String getIcon() {
            return icon;
        }

        public String getCodeurl() {
            return codeurl;
        }

        public String getShareid() {
            return shareid;
        }
    }
}
