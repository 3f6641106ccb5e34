package com.lordemex.xyty1.app.entity;

/** A tab of the main screen's bottom bar, known by its name. */
public class MainTab {

    public static final MainTab anchor = new MainTab("直播");
    public static final MainTab news = new MainTab("数据");
    public static final MainTab match = new MainTab("赛事");
    public static final MainTab material = new MainTab("有料");
    public static final MainTab user = new MainTab("我的");

    private final String name;

    private MainTab(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
