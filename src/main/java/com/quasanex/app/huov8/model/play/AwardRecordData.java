/*
 * Holds a count and a list of AwardRecord entries, each carrying a game name, a prize text and a
 * long add_time.
 */
package com.quasanex.app.huov8.model.play;

import java.util.List;

public class AwardRecordData {

    private int count;
    private List<AwardRecord> list;

    public int getCount() {
        return count;
    }

    public List<AwardRecord> getList() {
        return list;
    }


    public static class AwardRecord {

        private String gamename;
        private String prize;
        /**
         * Stored as a long, so a value beyond the int range is kept whole; this class fixes no
         * unit for it.
         */
        private long add_time;

        public String getPrize() {
            return prize;
        }

        public long getAdd_time() {
            return add_time;
        }

        public String getGamename() {
            return gamename;
        }
    }
}
