/*
 * Serializable key and value pair, with both held as strings.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class ConfigBean implements Serializable {

    public String key;
    public String value;
}
