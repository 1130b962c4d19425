/*
 * Extends BaseModel with a count and a list of its own nested CompensateBean entries. The nested
 * type shares its simple name with the top-level CompensateBean in this package but has different
 * fields, such as gameid, icon and stop_gameid, so the import decides which type a caller gets.
 */
package com.quasanex.app.huov8.model.play;

import com.quasanex.app.huov7.model.BaseModel;

import java.util.List;

public class CompensateData extends BaseModel{

    /**
     * Stored apart from list, so nothing keeps it equal to list.size(); list can also be null
     * while count is nonzero.
     */
    private int count;

    private List<CompensateBean> list;

    public int getCount() {
        return count;
    }

    public List<CompensateBean> getList() {
        return list;
    }

    /**
     * Static nested, so it needs no enclosing CompensateData. gameid and stop_gameid are strings
     * here, while BuchangGameItem and ConsumBean hold gameid as an int.
     */
    public static class CompensateBean {
        private int id;
        private String gameid;
        private String icon;
        private String gamename;
        private String stop_gameid;
        private String stop_gamename;
        private String qq;
        private String qq_type;
        private String idkey;
        private String and_key;
        private String desc;
        private float consum;

        public int getId() {
            return id;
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

        public String getStop_gameid() {
            return stop_gameid;
        }

        public String getStop_gamename() {
            return stop_gamename;
        }

        public String getQq() {
            return qq;
        }

        public String getQq_type() {
            return qq_type;
        }

        public String getIdkey() {
            return idkey;
        }

        public String getAnd_key() {
            return and_key;
        }

        public String getDesc() {
            return desc;
        }

        public float getConsum() {
            return consum;
        }
    }
}
