package com.synerex.first.model.vo;

import java.io.Serializable;

/**
 * type selects which one of the three payload fields is set: 0 uses timeBookVo, 1
 * timeBookItemsVo1, 2 timeBookItemsVo2.
 */
public class TimeBookMultipleItemVo implements Serializable {
    //0账目时间  1账目item  2退款item
    public int type;
    public TimeBookVo timeBookVo;
    public TimeBookItemVo timeBookItemsVo1;
    public TimeBookItemsVo timeBookItemsVo2;
}
