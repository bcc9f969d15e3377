/*
 * Serializable store category made of an id and a name; StoreBean holds one as cate and prints it
 * through toString.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class StoreCategoryBean implements Serializable {

    public int id;
    public String name;

    @Override
    public String toString() {
        return "StoreCategoryBean{" +
                "id=" + id +
                ", name='" + name + '\'' +
                '}';
    }
}
