package com.lordemex.xyty.base.user.bean;

/** The rule of the invite-a-friend activity: the least money a reward needs, and its explanation. */
public class ActRule {
    private String leastMoney;
    private String ruleExplain;

    public String getLeastMoney() {
        return leastMoney;
    }

    public String getRuleExplain() {
        return ruleExplain;
    }
}
