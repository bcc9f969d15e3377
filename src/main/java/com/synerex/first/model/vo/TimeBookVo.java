/*
 * Summarises one trade date: order count and total as text, money sums as BigDecimal.
 */
package com.synerex.first.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;

public class TimeBookVo implements Serializable {
    //交易日期
    public String date;
    //订单数
    public String ordercount;
    //总交易实收
    public BigDecimal amount_total;
    //总收入
    public BigDecimal sum_total;
    //退款金额
    public BigDecimal refundsum_total;

    //交易总数金额
    public String total;

    /**
     * Starts false; the same value results even if the initializer is skipped, since false is a
     * boolean field's default.
     */
    public boolean open=false;
}
