/*
 * Serializable customer profile with contact, location, order counts and money and integral totals
 * held as doubles; OrderBean holds one in its user field.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class CustomerBean implements Serializable {
    public int id;
    public int pid;
    public String openid;
    public String mobile;
    public String avatar;
    public String nickname;
    public double integral;
    public int order_num;
    public int invent_num;
    public double cash_integral;
    public int gender;
    public String country;
    public String province;
    public String city;
    public String district;

    public double total_money;
    public double  money;
    public double  total_integral;
    public double  cash_money;
}
