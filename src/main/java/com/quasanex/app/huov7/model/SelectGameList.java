/*
 * Nests a count and a list of ListBean games under data. Each row is a smaller game entry than
 * GameBean, with a single image string instead of an image list. Its type list uses the nested
 * TypeBean declared below, which has only a name.
 */
package com.quasanex.app.huov7.model;

import java.util.List;

public class SelectGameList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String gameid;
            private String gamename;
            private String icon;
            private String image;
            /**
             * is_bt is an int flag and mem_rate is a float, the same types GameBean uses.
             */
            private int is_bt;
            private float mem_rate;
            private String publicity;
            private String size;
            /**
             * Resolves to the nested TypeBean below, because the inner declaration hides the
             * package type of the same name.
             */
            private List<TypeBean> type;

            public String getGameid() {
                return gameid;
            }

            public String getGamename() {
                return gamename;
            }

            public String getIcon() {
                return icon;
            }

            public String getImage() {
                return image;
            }

            public int getIs_bt() {
                return is_bt;
            }

            public float getMem_rate() {
                return mem_rate;
            }

            public String getPublicity() {
                return publicity;
            }

            public String getSize() {
                return size;
            }

            public List<TypeBean> getType() {
                return type;
            }

            /**
             * Holds only a name. It is a different type from the TypeBean used by GameBean and
             * PlayBean, so values of one cannot be assigned to the other.
             */
            public static class TypeBean {

                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }
}
