package com.quasanex.app.h5.model;

/**
 * Response of asset/upload: the address of the stored picture.
 */
public class UploadStatusBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
