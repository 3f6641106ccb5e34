/*
 * Two withdrawal amounts, balance and leftAmount, kept as strings and exposed through getters
 * only.
 */
package com.lordemex.xyty.user.data;

/** What may be withdrawn. */
public class WdData {

    private String balance;
    private String leftAmount;

    public String getBalance() {
        return balance;
    }

    public String getLeftAmount() {
        return leftAmount;
    }
}
