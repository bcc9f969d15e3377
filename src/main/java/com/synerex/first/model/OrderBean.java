/*
 * Serializable store order carrying buyer, payment, verification, refund and settlement data, with
 * the buyer as a CustomerBean and the product as a GoodBean.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 店铺订单
 */
public class OrderBean implements Serializable {

    public int id;
    public int user_id;
    public int store_id;
    public String user_name;
    public String user_avatar;
    public String title;
    public int count;
    public int payment;
    public String mobile_type;
    public String trade_no;
    public int order_type;
    public int is_verify;
    /**
     * 核销时间
     */
    public String verifytime;
    public double refund_money;
    /**
     * Money fields mix BigDecimal (pay_money, server_charge, settlement_money, total_money) and
     * double (refund_money, return_money, balance_rate), so arithmetic across them needs a
     * conversion first.
     */
    public BigDecimal pay_money;
    public int pay_status;
    public String paycode;
    /**
     * 支付时间
     */
    public String paytime;
    public String complete_time;
    public String refund_complete;
    public String address;
    public String longitude;
    public String latitude;
    public String refundtime;
    public double return_money;

    public String created_at;
    public BigDecimal server_charge;
    /**
     * 结算金额
     */
    public BigDecimal settlement_money;
    /**
     * 费率
     */
    public double balance_rate;
    public BigDecimal total_money;
    public int goods_id;

    public CustomerBean user;

    /**
     * A plain string kept apart from the structured good field below.
     */
    public String goods_detail;
    public GoodBean good;

}
