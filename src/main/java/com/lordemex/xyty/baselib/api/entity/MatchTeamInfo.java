package com.lordemex.xyty.baselib.api.entity;

import com.google.gson.annotations.SerializedName;

/** One past match of a team with its odds (rateDetail, keyed by play type). */
public class MatchTeamInfo {
    private RateDetail rateDetail;

    public RateDetail getRateDetail() {
        return rateDetail;
    }

    /** The odds of the match by play type; "1" is the Asian handicap. */
    public static class RateDetail {
        @SerializedName("1")
        private WfBean _$1;

        public WfBean get_$1() {
            return _$1;
        }
    }

    /** One play type's line: ovalueNum now, ovalue0Slash at opening. */
    public static class WfBean {
        private int typeId;
        private String ovalueNum;
        private String ovalue0Slash;

        public int getTypeId() {
            return typeId;
        }

        public String getOvalueNum() {
            return ovalueNum;
        }

        public void setOvalueNum(String ovalueNum) {
            this.ovalueNum = ovalueNum;
        }

        public String getOvalue0Slash() {
            return ovalue0Slash;
        }

        public void setOvalue0Slash(String ovalue0Slash) {
            this.ovalue0Slash = ovalue0Slash;
        }
    }
}
