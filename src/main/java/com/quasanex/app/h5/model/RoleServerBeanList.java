/*
 * Models the role list of one small account. data wraps a list of roles, and each role names its
 * role id, the owning small account id, and its server id and name. RoleServerBean sits beside
 * DataBean rather than inside it, so code refers to it as RoleServerBeanList.RoleServerBean.
 */
package com.quasanex.app.h5.model;

import java.util.List;

/**
 * Response of user/server/list: the roles of one small account.
 */
public class RoleServerBeanList {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<RoleServerBean> list;

        public List<RoleServerBean> getList() {
            return list;
        }
    }

    public static class RoleServerBean {

        private String mg_role_id;
        private String mg_mem_id;
        private String server_id;
        private String server_name;

        public String getMg_role_id() {
            return mg_role_id;
        }

        public String getMg_mem_id() {
            return mg_mem_id;
        }

        public String getServer_id() {
            return server_id;
        }

        public String getServer_name() {
            return server_name;
        }
    }
}
