/*
 * Response model extending BaseModel whose payload is a single Data object with game, server and
 * download fields. Only the type list has a setter. Every other Data field is private and
 * read-only through its getter, so shown code can fill it only by writing the field directly.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class PlayDetailBean extends BaseModel {

    /**
     * Null until populated. getData returns it without a check, so callers must null-check it
     * before reading nested fields.
     */
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Data is a non-static inner class, so code that builds one directly needs an enclosing
     * PlayDetailBean instance, as in outer.new Data().
     */
    public class Data {

        private String gameid;
        private String icon;
        private String gamename;
        private String size;
        private int hot;
        private int isnew;
        private int category;
        private String androidurl;
        private String oneword;
        /**
         * runtime is the only long field. Like the int fields, it reads 0 when never written,
         * while unwritten string fields read null.
         */
        private long runtime;
        private String packagename;
        private int classify;
        private int serid;
        private String sername;
        private String serdesc;
        private int status;
        private String starttime;
        private String qq_id;
        private String activity_desc;
        private String down_cnt;
        private String qq_type;
        private String qq;
        private String idkey;
        private String downlink;
        private String and_key;
        /**
         * Null unless setType is called or the field is written directly, so check it before
         * iterating.
         */
        private List<TypeBean> type;

        public List<TypeBean> getType() {
            return type;
        }

        /**
         * The only mutator in Data. It stores the caller's list reference as is, so later changes
         * to that list show through getType.
         */
        public void setType(List<TypeBean> type) {
            this.type = type;
        }


        public String getGameid() {
            return gameid;
        }


        public String getIcon() {
            return icon;
        }


        public String getGamename() {
            return gamename;
        }


        public String getSize() {
            return size;
        }


        public int getHot() {
            return hot;
        }


        public int getIsnew() {
            return isnew;
        }


        public int getCategory() {
            return category;
        }


        public String getAndroidurl() {
            return androidurl;
        }


        public String getOneword() {
            return oneword;
        }


        public long getRuntime() {
            return runtime;
        }


        public String getPackagename() {
            return packagename;
        }


        public int getClassify() {
            return classify;
        }


        public int getSerid() {
            return serid;
        }


        public String getSername() {
            return sername;
        }


        public String getSerdesc() {
            return serdesc;
        }


        public int getStatus() {
            return status;
        }


        public String getStarttime() {
            return starttime;
        }


        public String getQq_id() {
            return qq_id;
        }


        public String getActivity_desc() {
            return activity_desc;
        }


        public String getDown_cnt() {
            return down_cnt;
        }


        public String getQq_type() {
            return qq_type;
        }


        public String getQq() {
            return qq;
        }


        public String getIdkey() {
            return idkey;
        }


        public String getDownlink() {
            return downlink;
        }


        public String getAnd_key() {
            return and_key;
        }


    }
}
