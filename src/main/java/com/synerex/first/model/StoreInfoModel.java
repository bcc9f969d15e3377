/*
 * Holds one store's full record as public fields, with nested statistics in storedatainfo and a
 * second store object in get_store, and prints all of it through toString. No method checks or
 * converts the values, so the ranges noted beside each field are only what callers should expect.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.util.Arrays;

/**
 * 商家详情
 */

public class StoreInfoModel implements Serializable {
    /**
     * Numeric fields that are never assigned stay at Java's default of 0, and 0 matches none of
     * the documented states of status or is_online.
     */
    public int id;
    public int store_admin_id;
    public int cate_id;
    //1：正常 2：待审核 -1：审核失败
    public int status;
    //1：营业 2：停止营业
    public int is_online;
    //商家名称
    public String name;
    //负责人姓名
    public String boss_name ;
    //负责人电话
    public String boss_phone ;
    //店铺电话(主要用于接受预订)
    public String phone ;
    //前台电话(不用于接受预订，顾客下单后联系商家)
    public String business_phone ;
    //店铺展示号(商家冒充号，自定义)
    public String verify_code ;
    //所在地址省
    public String province ;
    //所在地址市
    public String city ;
    //所在地址区
    public String district ;
    //详细地址
    public String address ;
    //自定义订单序列号长度(0:随机六位，1-6:自定义位数)
    public int custom_order_num;
    //店铺简介
    public String short_desc ;
    //店铺详情
    public String content ;
    //店铺轮播图
    public String[] thumb ;
    //店铺背景图
    public String[] imgs;
    //店铺经度
    public String longitude;
    //店铺纬度
    public String latitude;
    //店铺排序(从大到小)
    public int listorder ;
    //wifi名称
    public String wifi_ssid ;
    //wifi密码
    public String wifi_pwd ;
    //手机自动打印(0:开启，1:关闭)
    public int is_mobile ;
    //是否推荐预点餐
    public int is_index ;
    //是否推荐推荐商家
    public int is_best ;
    //推荐店铺排序(从大到小)
    public int best_listorder ;
    //营业开始时间
    public String do_business_start ;
    //营业结束时间
    public String do_business_end ;
    //店铺转账额手续费
    public int balance_rate;
    /**
     * These timestamps and agent ids are typed Object, so whatever value is assigned is kept as it
     * is, and toString prints it through its own toString, or the word null when unset.
     */
    public Object verifytime;
    public Object province_agent_pid;
    public Object city_agent_pid;
    public Object district_agent_pid;
    public Object national_agent_pid;
    public Object created_at;
    public Object updated_at;
    public int agent_id;
    public Object deleted_at;
    //每天餐位数量
    public int consumers;
    //排队叫号音乐序号
    public int voice;


    /**
     * toString prints this nested object through StoredatainfoBean's own toString, so its order
     * counts and the two lists appear inline inside this store's text.
     */
    public StoredatainfoBean storedatainfo;
    public StoreBean get_store;

    @Override
    public String toString() {
        // Builds one line listing every field in declaration order. Strings are wrapped in single
        // quotes, so a null name prints as name='null'. The two arrays go through Arrays.toString,
        // so thumb holding a.jpg and b.jpg prints thumb=[a.jpg, b.jpg], and a null array prints
        // thumb=null. The text includes wifi_pwd and the phone numbers as they are stored.
        return "StoreInfoModel{" +
                "id=" + id +
                ", store_admin_id=" + store_admin_id +
                ", cate_id=" + cate_id +
                ", status=" + status +
                ", is_online=" + is_online +
                ", name='" + name + '\'' +
                ", boss_name='" + boss_name + '\'' +
                ", boss_phone='" + boss_phone + '\'' +
                ", phone='" + phone + '\'' +
                ", business_phone='" + business_phone + '\'' +
                ", verify_code='" + verify_code + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", custom_order_num=" + custom_order_num +
                ", short_desc='" + short_desc + '\'' +
                ", content='" + content + '\'' +
                ", thumb=" + Arrays.toString(thumb) +
                ", imgs=" + Arrays.toString(imgs) +
                ", longitude='" + longitude + '\'' +
                ", latitude='" + latitude + '\'' +
                ", listorder=" + listorder +
                ", wifi_ssid='" + wifi_ssid + '\'' +
                ", wifi_pwd='" + wifi_pwd + '\'' +
                ", is_mobile=" + is_mobile +
                ", is_index=" + is_index +
                ", is_best=" + is_best +
                ", best_listorder=" + best_listorder +
                ", do_business_start='" + do_business_start + '\'' +
                ", do_business_end='" + do_business_end + '\'' +
                ", balance_rate=" + balance_rate +
                ", verifytime=" + verifytime +
                ", province_agent_pid=" + province_agent_pid +
                ", city_agent_pid=" + city_agent_pid +
                ", district_agent_pid=" + district_agent_pid +
                ", national_agent_pid=" + national_agent_pid +
                ", created_at=" + created_at +
                ", updated_at=" + updated_at +
                ", agent_id=" + agent_id +
                ", deleted_at=" + deleted_at +
                ", consumers=" + consumers +
                ", voice=" + voice +
                ", storedatainfo=" + storedatainfo +
                ", get_store=" + get_store +
                '}';
    }
}
