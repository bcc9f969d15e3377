/*
 * Serializable store account summary holding order count and sums, balance, cash, refund and
 * frozen amounts, images and contact, minimum cash and rate as strings, and a role id.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class StoreAccountModel implements Serializable {

    public String[] thumb;
    public String phone;
    public String content;

    public int id;
    public int store_id;
    public int order_num;
    public double order_sum;
    public BigDecimal total_money;
    public double balance_money;
    public double cash_money;
    public double refund_money;
    public double frozen_money;
    public String created_at;
    public int status;
    public String updated_at;
    public String deleted_at;
    public String materiel;
    public String min_cash;
    public int role_id;
    /**
     * Held as a String here, while StoreBean keeps its balance_rate as a double.
     */
    public String balance_rate;//费率

    /**
     * role_id 1 gives the first label; any other value, including an unset 0, gives the second.
     */
    public String getRoleName(){
     return role_id==1?"老板":"运营";
    }

    /**
     * Prints id through materiel; thumb, phone, content, min_cash, role_id and balance_rate are
     * left out.
     */
    @Override
    public String toString() {
        return "StoreAccountModel{" +
                "id=" + id +
                ", store_id=" + store_id +
                ", order_num=" + order_num +
                ", order_sum=" + order_sum +
                ", total_money=" + total_money +
                ", balance_money=" + balance_money +
                ", cash_money=" + cash_money +
                ", refund_money=" + refund_money +
                ", frozen_money=" + frozen_money +
                ", created_at=" + created_at +
                ", status=" + status +
                ", updated_at=" + updated_at +
                ", deleted_at=" + deleted_at +
                ", materiel=" + materiel +
                '}';
    }
}
