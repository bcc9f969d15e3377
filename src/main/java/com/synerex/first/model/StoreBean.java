/*
 * Serializable store profile covering category, status flags, contact, address and coordinates,
 * images, display order, wifi details, business hours, agent ids, fee rate and the owning
 * BossModel. toString prints every field, using Arrays.toString for the two image arrays and the
 * nested objects' own toString for cate and store.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.util.Arrays;

public class StoreBean implements Serializable {

    public int id;
    public int store_admin_id;
    public int cate_id;
    /**
     * The category object that goes with cate_id; it may be null when only the id is present.
     */
    public StoreCategoryBean cate;
    public int status;
    public int is_online;
    public String name;
    public String torekeeper;
    public String phone;
    public String business_phone;
    public String verify_code;
    public String province;
    public String city;
    public String district;
    public String address;
    public int order_num;
    public int custom_order_num;
    public String short_desc;
    public String content;
    /**
     * thumb and imgs are arrays, which is why toString prints them with Arrays.toString.
     */
    public String[] thumb;
    public String[] imgs;
    /**
     * Coordinates are doubles here, while OrderBean stores its longitude and latitude as strings.
     */
    public double longitude;
    public double latitude;
    public int listorder;
    public String wifi_ssid;
    public String wifi_pwd;
    public String remark;
    /**
     * is_mobile, is_index and is_best are int flags, not booleans.
     */
    public int is_mobile;
    public int is_index;
    public int is_best;
    public int best_listorder;

    //	营业开始时间
    public String do_business_start;
    //营业结束时间
    public String do_business_end;
    public String verifytime;
    /**
     * One agent id for each level: province, city, district and national, plus agent_id.
     */
    public int province_agent_pid;
    public int city_agent_pid;
    public int district_agent_pid;
    public int national_agent_pid;
    public int agent_id;
    public int consumers;
    public int voice;
    /**
     * Held as a double here, while StoreAccountModel keeps its rate as a String.
     */
    public double balance_rate;//费率
    /**
     * The owner record, printed through BossModel.toString.
     */
    public BossModel store;
    public int allow;

    @Override
    public String toString() {
        // Arrays.toString prints an array as "[a, b]" and a null array as "null", whereas plain
        // concatenation of an array would print only its type and hash.
        return "StoreBean{" +
                "id=" + id +
                ", store_admin_id=" + store_admin_id +
                ", cate_id=" + cate_id +
                ", cate=" + cate +
                ", status=" + status +
                ", is_online=" + is_online +
                ", name='" + name + '\'' +
                ", torekeeper='" + torekeeper + '\'' +
                ", phone='" + phone + '\'' +
                ", business_phone='" + business_phone + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", order_num=" + order_num +
                ", custom_order_num=" + custom_order_num +
                ", short_desc='" + short_desc + '\'' +
                ", content='" + content + '\'' +
                ", thumb=" + Arrays.toString(thumb) +
                ", imgs=" + Arrays.toString(imgs) +
                ", longitude=" + longitude +
                ", latitude=" + latitude +
                ", listorder=" + listorder +
                ", wifi_ssid='" + wifi_ssid + '\'' +
                ", wifi_pwd='" + wifi_pwd + '\'' +
                ", remark='" + remark + '\'' +
                ", is_mobile=" + is_mobile +
                ", is_index=" + is_index +
                ", is_best=" + is_best +
                ", best_listorder=" + best_listorder +
                ", do_business_start='" + do_business_start + '\'' +
                ", do_business_end='" + do_business_end + '\'' +
                ", verifytime='" + verifytime + '\'' +
                ", province_agent_pid=" + province_agent_pid +
                ", city_agent_pid=" + city_agent_pid +
                ", district_agent_pid=" + district_agent_pid +
                ", national_agent_pid=" + national_agent_pid +
                ", agent_id=" + agent_id +
                ", consumers=" + consumers +
                ", voice=" + voice +
                ", balance_rate=" + balance_rate +
                ", store=" + store +
                ", allow=" + allow +
                '}';
    }
}
