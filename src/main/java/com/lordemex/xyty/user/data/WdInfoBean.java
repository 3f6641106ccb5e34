package com.lordemex.xyty.user.data;

/** The withdrawal rules. */
public class WdInfoBean {
    private String alreadyMoney;

    /** The amount withdrawn so far, in yuan. */
    public String getAlreadyMoney() {
        return alreadyMoney;
    }
}
