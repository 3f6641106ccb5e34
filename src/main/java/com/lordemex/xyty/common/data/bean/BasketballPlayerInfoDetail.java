package com.lordemex.xyty.common.data.bean;

/** A basketball player card within a match. */
public class BasketballPlayerInfoDetail {
    public String age;
    public String weight;
    public String height;
    public String urlPic;
}
