/*
 * Holds the invitation figures returned for the user, read only through getters: counts as ints,
 * money amounts as whole-cent ints, and the link to share.
 */
package com.lordemex.xyty.user.data;

/** The user's invitations and commissions (money in cents). */
public class InviteBean {

    private int totalCount;
    private int totalCommiss;
    private int alreadyMoney;
    private int totalMoney;
    private String inviteUrl;

    public int getTotalCount() {
        return totalCount;
    }

    public int getTotalCommiss() {
        return totalCommiss;
    }

    public int getAlreadyMoney() {
        return alreadyMoney;
    }

    public int getTotalMoney() {
        return totalMoney;
    }

    public String getInviteUrl() {
        return inviteUrl;
    }
}
