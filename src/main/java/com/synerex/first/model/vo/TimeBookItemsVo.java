/*
 * Counts entries by payment channel and refunds, alongside the TimeBookItemVo list they describe.
 */
package com.synerex.first.model.vo;

import java.io.Serializable;
import java.util.List;

public class TimeBookItemsVo implements Serializable {
    //支付宝
    public int ali_num;
    //微信
    public int wei_num;
    //已退款
    public int refund_num;

    public List<TimeBookItemVo> list;


}
