/*
 * Decoded response listing accounts. data holds the list, and each ListBean gives the account's
 * member id, nickname, two money fields and a nested RoleInfoBean with the server name. There are
 * only getters, so every value comes from decoding.
 */
package com.quasanex.app.huov8.model;

import java.util.List;

/**
 * My small accounts in one game (charge on the app side, sum_money on the H5 side).
 */
public class MyAccountBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String mg_mem_id;
            private String nickname;
            private String sum_money;
            private String charge;
            /**
             * Stays null unless the decoder sets it, so check it before calling getServername.
             */
            private RoleInfoBean roleInfo;

            public String getMg_mem_id() {
                return mg_mem_id;
            }

            public String getNickname() {
                return nickname;
            }

            public String getSum_money() {
                return sum_money;
            }

            public String getCharge() {
                return charge;
            }

            public RoleInfoBean getRoleInfo() {
                return roleInfo;
            }

            public static class RoleInfoBean {

                private String servername;

                public String getServername() {
                    return servername;
                }
            }
        }
    }
}
