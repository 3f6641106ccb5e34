/*
 * Holds a soccer player's card fields as strings, read through getters.
 */
package com.lordemex.xyty.common.data.bean;

/** A soccer player card within a match. */
public class FootballPlayerInfo {
    /**
     * The fields have no setters, so only deserialization fills them.
     */
    private String age;
    private String weight;
    private String height;
    private String picUrl;

    public String getAge() {
        return age;
    }

    public String getWeight() {
        return weight;
    }

    public String getHeight() {
        return height;
    }

    public String getPicUrl() {
        return picUrl;
    }
}
