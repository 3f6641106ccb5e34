package com.lordemex.xyty.xyty3.model;

/**
 * One filter (a league) of the e-sports match list: its name, how many matches it holds on the
 * chosen date, and whether it is picked.
 */
public class MatchFilter {
    public String id;
    public String name;
    private int number;
    private boolean selected;

    public int getNumber() {
        return number;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
