/*
 * Holds a period's booking totals, meaning BigDecimal amounts, refunds and an order count, with
 * the matching TimeBookItemVo entries in list.
 */
package com.synerex.first.model.vo;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class TimeBookItemsResultVo implements Serializable {
    //总退款
    public BigDecimal total_refund;
    //总交易实收
    public BigDecimal amount_total;
    //总收入
    public BigDecimal total;
    //交易订单数量
    public int number;

    public List<TimeBookItemVo> list;
}
