package com.lordemex.xyty.circle.model.entity;

/**
 * A community circle: its id, name, logo (icon), header background and short introduction.
 */
public class CircleHotItemBean {
    public long id;
    public String circleName;
    public String icon;
    public String backgroundMap;
    public String circleBriefIntroduction;
}
