/*
 * Serializable pair of a key and an account, both held as strings.
 */
package com.synerex.first.model;

import java.io.Serializable;

/**
 * im
 */
public class ImCommunitBean implements Serializable {

    public String key;
    public String account;
}
