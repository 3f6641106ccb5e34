package com.lordemex.xyty.xyty2.model.entity;

/**
 * The reader's wallet against a material's price: tickets (integral), diamonds (balance, and the
 * recharged part topUpBalance, in hundredths) and the price actually asked.
 */
public class MaterialDetailWallet {
    private String integral;
    private double balance;
    private String topUpBalance;
    private String actualPrice;
    private String payType;

    public String getIntegral() {
        return integral;
    }

    public double getBalance() {
        return balance;
    }

    public String getTopUpBalance() {
        return topUpBalance;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }
}
