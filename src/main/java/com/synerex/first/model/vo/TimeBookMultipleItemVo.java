package com.synerex.first.model.vo;

import java.io.Serializable;

/**
 * type selects which one of the three payload fields is set: 30 uses timeBookVo, 20
 * timeBookItemVo, 10 timeBookItemsVo.
 */
public class TimeBookMultipleItemVo implements Serializable {
    //0账目时间  1账目item  2退款item
    public int type;
    public TimeBookVo timeBookVo;
    public TimeBookItemVo timeBookItemVo;
    public TimeBookItemsVo timeBookItemsVo;
}
