package com.lordemex.xyty.user.data;

/** The user's balance (in cents). */
public class Amount {

    public double balance;

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }
}
