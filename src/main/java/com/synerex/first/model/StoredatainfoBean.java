/*
 * Carries a store's summary statistics: order and member totals, the balance total as text, and
 * two lists, one of per-day totals and one of orders, each printed through its element's toString.
 */
package com.synerex.first.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StoredatainfoBean implements Serializable{

    public int storeOrderCount;//订单总数
    public int storeUserCount;//会员总数
    /**
     * Kept as a String, so it prints in quotes, and any arithmetic needs the caller to parse it
     * first.
     */
    public String storeMoneyCount;//用户总余额

    public List<StoreOldAnyDay> storeOldAnyDay;
    
    public List<StoreOrder> storeOrder;


    /**
     * Like StoreOrder, this is a non-static inner class, so each instance holds a reference to its
     * enclosing StoredatainfoBean, and Java serialization writes that enclosing object along with
     * it. Gson fills zuiDaZhi from the JSON key space through the SerializedName annotation.
     */
    public class StoreOldAnyDay implements Serializable{
        //总金额
        public float total;
        //日期
        public String date;
        //距离最大值
        @SerializedName("space")
        public long zuiDaZhi;

        @Override
        public String toString() {
            return "StoreOldAnyDay{" +
                    "date='" + date + '\'' +
                    ", total='" + total + '\'' +
                    ", zuiDaZhi='" + zuiDaZhi + '\'' +
                    '}';
        }
    }

    public class StoreOrder implements Serializable {
        public String created_at;
        public String total_money;
        public String date;
        public int payment;//0-未支付，5-支付白名单，1-微信，2-支付宝
        public int pay_status;//2已退订，3条形码支付

        @Override
        public String toString() {
            return "StoreOrder{" +
                    "created_at='" + created_at + '\'' +
                    ", total_money='" + total_money + '\'' +
                    ", date='" + date + '\'' +
                    ", payment=" + payment +
                    '}';
        }
    }

    @Override
    public String toString() {
        return "StoredatainfoBean{" +
                "storeOrderCount=" + storeOrderCount +
                ", storeUserCount=" + storeUserCount +
                ", storeMoneyCount='" + storeMoneyCount + '\'' +
                ", storeOldAnyDay=" + storeOldAnyDay +
                ", storeOrder=" + storeOrder +
                '}';
    }
}
