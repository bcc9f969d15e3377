package com.synerex.first.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class TimeBookItemVo implements Serializable{
    /**
     * settlement_money and server_charge are BigDecimal for exact sums, but total_money is text
     * and needs parsing.
     */
    public int id;
    //支付时间
    public String created_at;
    //实付金额
    public BigDecimal settlement_money;
    //支付类型:0-未支付，5-支付白名单，1-微信，2-支付宝，3-二维码支付宝，4-二维码微信
    public int payment;
    //支付状态（0-待支付，1-待就餐，2-待确认，3-无需确认 4-已完成 5-待退款 6-待评价 7-已评价 8-已关闭 9-已退款）
    public int pay_status;
    //	退款时间
    public String detail_time;
    //总金额
    public String total_money;
    //手续服务费
    public BigDecimal server_charge;
}
