package com.lordemex.xyty.xyty2.model.entity;

/** Expert rankings. */
public class ProphecyListBean {

    /** One expert on a ranking: hit rate in percent and the current winning streak. */
    public static class RankingBean {
        private String userId;
        private String nickname;
        private String headUrl;
        private String winRate;
        private String continuousRed;

        public String getUserId() {
            return userId;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadUrl() {
            return headUrl;
        }

        public String getWinRate() {
            return winRate;
        }

        public String getContinuousRed() {
            return continuousRed;
        }
    }
}
