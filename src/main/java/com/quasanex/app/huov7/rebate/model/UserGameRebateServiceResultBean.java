/*
 * Read-only shape of the server and role data: a list of servers, each with an id, a name and its
 * own list of roles, and each role with an id and a name. There are no setters, so the fields are
 * filled from outside by decoding.
 */
package com.quasanex.app.huov7.rebate.model;

import java.util.List;

/**
 * Decoded data: my servers in one game, each with its roles.
 */
public class UserGameRebateServiceResultBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String server_id;
        private String server_name;
        /**
         * The getters return the stored lists themselves, not copies. They are null until the
         * lists are filled.
         */
        private List<RoleListBean> role_list;

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }

        public List<RoleListBean> getRole_list() {
            return role_list;
        }

        public static class RoleListBean {

            private String role_id;
            private String role_name;

            public String getRole_id() {
                return role_id;
            }

            public String getRole_name() {
                return role_name;
            }
        }
    }
}
