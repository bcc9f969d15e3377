/*
 * Serializable record of one cash withdrawal: bank card, store, amount, status, remark and
 * creation time.
 */
package com.synerex.first.model;

import java.io.Serializable;

/**
 * account cash bean
 */
public class AccountCashBean implements Serializable{

    public int id;
    public int bankcard_id;
    public int store_id;
    public int store_admin_id;
    public String store_name;
    public double money;
    public int status;
    /**
     * Typed Object, so it holds whatever value was stored; toString prints it through its own
     * toString, or prints null.
     */
    public Object remark;
    public int weid;
    public String created_at;

    /**
     * Unlike the other string fields, created_at is printed without quotes.
     */
    @Override
    public String toString() {
        return "AccountCashBean{" +
                "id=" + id +
                ", bankcard_id=" + bankcard_id +
                ", store_id=" + store_id +
                ", store_admin_id=" + store_admin_id +
                ", store_name='" + store_name + '\'' +
                ", money=" + money +
                ", status=" + status +
                ", remark=" + remark +
                ", weid=" + weid +
                ", created_at=" + created_at +
                '}';
    }
}
