/*
 * Serializable member profile that mixes spending totals, counts, payment times, location, login
 * and token fields. Most money fields are doubles; day_consume alone is a BigDecimal.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class MemberBean implements Serializable {

    public double sum_money;
    public int count;
    public double total_money;
    public double cash_money;
    public double high_money;
    public int id;
    public String first_paytime;
    //    商品名字
    public String goods_name;
    /**
     * province, district, country and city are typed Object, so callers must check the runtime
     * type, or null, before using them.
     */
    public Object province;
    public Object district;
    public Object country;
    public int pid;
    public Object city;
    public int invent_num;
    public String end_paytime;
    public String created_at;
    public String updated_at;
    public int cancle_count;

public BigDecimal day_consume;

    public String deleted_at;
    public int register_type;


    /**
     * last_login_time and session_key_time are longs, unlike the string timestamps above.
     */
    public long last_login_time;
    public int last_store;
    public String mobile;
    public double money;
    public String nickname;
    public String avatar;
    public int gender;
    public String api_token;
    public String session_key;
    public String applet_token;
    public long session_key_time;
    public String unionid;
    public int status;
    public int order_num;

}
