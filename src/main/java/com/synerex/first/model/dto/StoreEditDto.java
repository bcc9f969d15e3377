/*
 * Carries the editable subset of a store's settings, using the same field names as StoreInfoModel,
 * and prints them all via toString, with the arrays expanded by Arrays.toString.
 */
package com.synerex.first.model.dto;

import java.io.Serializable;
import java.util.Arrays;

public class StoreEditDto implements Serializable {
    public String name;//店铺名称
    public String province;//所在地址省
    public String city;//所在地址市
    public String district;//所在地址区
    public String address;//详细地址
    public int cate_id;//分类id(查询获取)
    public String wifi_ssid;//wifi名称
    public String wifi_pwd;//wifi密码
    /**
     * Times are text in hours and minutes such as '08:00'; nothing here checks the format or that
     * the start comes before the end.
     */
    public String do_business_start;//营业开始时间  例：'08:00'
    public String do_business_end;//营业结束时间   例：'22:00'
    public String short_desc;//店铺简介
    /**
     * By its comment, 0 asks for a six-digit random number and other values give the digit count;
     * no check here keeps it within 0 to 6.
     */
    public int custom_order_num;//订单自定义序列号位数(0:为6位随机，其余为对应值0-6)
    public int is_mobile;//是否开启自动打印(0:开启，1:关闭)
    public int is_index;//是否推荐点餐宝
    /**
     * Arrays of image references; toString prints their contents, and a null array prints as
     * thumb=null.
     */
    public String[] thumb;//店铺轮播图
    public String[] imgs;//店铺背景图
    public String business_phone;//前台电话
    public String verify_code;//店铺展示号

    @Override
    public String toString() {
        return "StoreEditDto{" +
                "name='" + name + '\'' +
                ", province='" + province + '\'' +
                ", city='" + city + '\'' +
                ", district='" + district + '\'' +
                ", address='" + address + '\'' +
                ", cate_id=" + cate_id +
                ", wifi_ssid='" + wifi_ssid + '\'' +
                ", wifi_pwd='" + wifi_pwd + '\'' +
                ", do_business_start='" + do_business_start + '\'' +
                ", do_business_end='" + do_business_end + '\'' +
                ", short_desc='" + short_desc + '\'' +
                ", custom_order_num=" + custom_order_num +
                ", is_mobile=" + is_mobile +
                ", is_index=" + is_index +
                ", thumb=" + Arrays.toString(thumb) +
                ", imgs=" + Arrays.toString(imgs) +
                ", business_phone='" + business_phone + '\'' +
                ", verify_code='" + verify_code + '\'' +
                '}';
    }
}
