/*
 * Nests a count and a list of PlayBean rows under data. PlayBean implements Serializable, so a
 * single row can go through Java serialization, while DataBean and the outer class do not
 * implement it. Each row carries server and game ids, names, an icon, a start time, a download
 * count, a one-line text, a type list and three more strings.
 */
package com.quasanex.app.huov7.model;

import java.io.Serializable;
import java.util.List;

public class PlayBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<PlayBean> list;

        public int getCount() {
            return count;
        }

        public List<PlayBean> getList() {
            return list;
        }
    }

    public static class PlayBean implements Serializable {

        /**
         * Server and game ids are ints here, while GameBean keeps gameid as a String, so comparing
         * the two needs a conversion.
         */
        private int serid;
        private int gameid;
        private String gamename;
        private String icon;
        private String sername;
        /**
         * The start time and download count are held as text, not as parsed values.
         */
        private String starttime;
        private String down_cnt;
        private String oneword;
        /**
         * Serializing a PlayBean also serializes this list, so every TypeBean in it must be
         * serializable for that to succeed.
         */
        private List<TypeBean> type;
        private String qq;
        private String qq_type;
        private String and_key;

        public int getSerid() {
            return serid;
        }

        public int getGameid() {
            return gameid;
        }

        public String getGamename() {
            return gamename;
        }

        public String getIcon() {
            return icon;
        }

        public String getSername() {
            return sername;
        }

        public String getStarttime() {
            return starttime;
        }

        public String getDown_cnt() {
            return down_cnt;
        }

        public String getOneword() {
            return oneword;
        }

        public List<TypeBean> getType() {
            return type;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_type() {
            return qq_type;
        }

        public String getAnd_key() {
            return and_key;
        }
    }
}
