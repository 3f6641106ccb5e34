/*
 * Keeps the balance and remaining amount as the server's text, with getters only.
 */
package com.lordemex.xyty.user.data;

/** The user's purse. */
public class PurseData {

    private String balance;
    private String leftAmount;

    public String getBalance() {
        return balance;
    }

    public String getLeftAmount() {
        return leftAmount;
    }
}
