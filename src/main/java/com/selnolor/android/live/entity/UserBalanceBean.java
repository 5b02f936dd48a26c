/*
 * Holds five balance values behind plain getters and setters and is Serializable, so it can travel
 * through Java serialization. ticket and balance are boxed Double, so they are null until set, and
 * unboxing an unset one to double throws. The other three amounts are kept as Strings exactly as
 * set, with no parsing.
 */
package com.selnolor.android.live.entity;

import java.io.Serializable;

public class UserBalanceBean implements Serializable {

    private String withdrawMoney;
    private Double ticket;
    private Double balance;
    private String freezeMoney;
    private String cashBalance;

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    public String getCashBalance() {
        return cashBalance;
    }

    public void setCashBalance(String cashBalance) {
        this.cashBalance = cashBalance;
    }

    public String getFreezeMoney() {
        return freezeMoney;
    }

    public void setFreezeMoney(String freezeMoney) {
        this.freezeMoney = freezeMoney;
    }

    public Double getTicket() {
        return ticket;
    }

    public void setTicket(Double ticket) {
        this.ticket = ticket;
    }

    public String getWithdrawMoney() {
        return withdrawMoney;
    }

    public void setWithdrawMoney(String withdrawMoney) {
        this.withdrawMoney = withdrawMoney;
    }
}
