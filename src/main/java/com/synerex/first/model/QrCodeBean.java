/*
 * Serializable payment QR code record linked to a store, holding pay and wifi URLs, a status, a
 * prohibit flag and usage times.
 */
package com.synerex.first.model;

import java.io.Serializable;

/**
 * 二维码
 */
public class QrCodeBean implements Serializable {

    public int id;
    public String paycode;
    public String wifiurl;
    public String payurl;
    public int store_id;
    public String store_name;
    public int status;
    public String usetime;
    public String created_at;
    public String updated_at;
    public int prohibit;
    /**
     * The nested store is printed through StoreBean.toString, which in turn prints its category
     * and owner.
     */
    public StoreBean store;

    /**
     * Prints all twelve fields; store prints as null when it is absent.
     */
    @Override
    public String toString() {
        return "QrCodeBean{" +
                "id=" + id +
                ", paycode='" + paycode + '\'' +
                ", wifiurl='" + wifiurl + '\'' +
                ", payurl='" + payurl + '\'' +
                ", store_id=" + store_id +
                ", store_name='" + store_name + '\'' +
                ", status=" + status +
                ", usetime='" + usetime + '\'' +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", prohibit=" + prohibit +
                ", store=" + store +
                '}';
    }
}
