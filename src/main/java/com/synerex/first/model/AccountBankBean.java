/*
 * Serializable bank card record holding the owner name, card number, bank name and phone, linked
 * to a store admin by id.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class AccountBankBean implements Serializable {
    public int id;
    public int store_admin_id;
    public String username;
    public String cardno;
    public String bankname;
    public String phone;

    /**
     * Prints all six fields, with strings quoted and ints bare.
     */
    @Override
    public String toString() {
        return "AccountBankBean{" +
                "id=" + id +
                ", store_admin_id=" + store_admin_id +
                ", username='" + username + '\'' +
                ", cardno='" + cardno + '\'' +
                ", bankname='" + bankname + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }
}
