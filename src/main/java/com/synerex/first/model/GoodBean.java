/*
 * Serializable product with string arrays for content, thumb and imgs and a BigDecimal price;
 * OrderBean embeds one as good.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodBean implements Serializable {

    public int id;
    public int store_id;
    public String name;
    public String[] content;
    public String[] thumb;
    public String[] imgs;
    public BigDecimal price;
    public int status;
    public int is_use;
    public int listorder;
    public String short_desc;
    public String remake;
    public int virtualnumber;
    public int per_limit;//同一个用户的限购数量
}
