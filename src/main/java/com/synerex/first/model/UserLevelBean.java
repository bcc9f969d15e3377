/*
 * Holds one membership level of a store, with its level code, display name and the money amount as
 * an exact BigDecimal.
 */
package com.synerex.first.model;

import java.math.BigDecimal;

/**
 * 用户会员等级
 */

public class UserLevelBean {
    public int id;
    //	会员等级
    public String level;
    //	会员等级名
    public String member_name;
    //	金额
    public BigDecimal money;
    public int store_id;
}
