/*
 * Mutable carrier of the fields sent when binding a withdrawal account: holder name, ID card
 * number, account number, bank name, bank type and a code. Each field has a plain getter and
 * setter, and nothing is checked or trimmed here. BindBankCardVM.bindBankCard hands a filled
 * instance to UserHttpApi.bindWithdrawAccount.
 */
package com.lordemex.xyty.user.data;

/** A withdrawal account to bind or update (sent as JSON). */
public class WdAccountReqBody {

    private String name;
    private String idCard;
    private String account;
    private String bankName;
    private String bankType;
    /**
     * The code sent with the binding; in BindBankCardVM, sendAuthCode is the request that asks for
     * one.
     */
    private String code;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankType() {
        return bankType;
    }

    public void setBankType(String bankType) {
        this.bankType = bankType;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
