package com.lordemex.xyty.xyty.utils;

import com.lordemex.xyty.common.utils.SpUtil;

/** The score screens' settings. */
public class Constants {

    /** Settings of the soccer score list. */
    public static class ScoreSetConstant {
        public static final Companion Companion = new Companion();

        public static class Companion {
            /** The odds company (book id) whose odds the score list shows; 0 until one is chosen. */
            public int getBookId() {
                return SpUtil.getInt("score_set_book_id", 0);
            }

            /** Language of names: 0 simplified, 1 traditional, 2 English. */
            public int getLanguage() {
                return SpUtil.getInt("score_set_language", 0);
            }

            public boolean isShowLeagueName() {
                return SpUtil.getBoolean("score_set_show_league_name", true);
            }

            public boolean isShowCard() {
                return SpUtil.getBoolean("score_set_show_card", true);
            }
        }
    }

    /** Settings of the basketball score list. */
    public static class ScoreBasketballSet {
        public static final Companion Companion = new Companion();

        public static class Companion {
            /** Language of names: 0 simplified, 1 traditional, 2 English. */
            public int getLanguage() {
                return SpUtil.getInt("score_basketball_language", 0);
            }
        }
    }
}
