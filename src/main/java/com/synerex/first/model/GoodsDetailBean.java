/*
 * Serializable goods line holding the price, name, quantity and a single thumbnail.
 */
package com.synerex.first.model;

import java.io.Serializable;
import java.math.BigDecimal;

public class GoodsDetailBean implements Serializable {

    public BigDecimal price;
    public String  name;
    public int num;
    public String thumb;
}
