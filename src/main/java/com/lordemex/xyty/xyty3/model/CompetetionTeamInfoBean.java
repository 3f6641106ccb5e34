package com.lordemex.xyty.xyty3.model;

/**
 * A row with a label (and its icon) on the left, an optional middle text and a value on the right:
 * the team detail's info rows, and the rows of a team's honour list.
 */
public class CompetetionTeamInfoBean {
    public String leftText;
    public int leftDrawable;
    public String middleText;
    public String rightText;
}
