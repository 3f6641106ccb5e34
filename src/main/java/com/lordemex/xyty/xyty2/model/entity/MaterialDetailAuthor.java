/*
 * Carries the author fields a material detail shows, all as strings read through getters.
 */
package com.lordemex.xyty.xyty2.model.entity;

/** The author (expert) of a material with the record shown on the detail page. */
public class MaterialDetailAuthor {
    private String userId;
    private String nickname;
    private String headUrl;
    /**
     * Label texts may be empty, and MaterialLabelCreator.platform and level return null, meaning
     * no label, for empty or null text.
     */
    private String platformLabel;
    private String levelLabel;
    /**
     * These counts stay strings and must be parsed before any arithmetic.
     */
    private String weekNum;
    private String weekWinCount;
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

    public String getPlatformLabel() {
        return platformLabel;
    }

    public String getLevelLabel() {
        return levelLabel;
    }

    public String getWeekNum() {
        return weekNum;
    }

    public String getWeekWinCount() {
        return weekWinCount;
    }

    public String getContinuousRed() {
        return continuousRed;
    }
}
