/*
 * Holds three message counts as strings; toString prints them without quotes, so a null count
 * appears as count=null.
 */
package com.synerex.first.model.dto;

import java.io.Serializable;

public class SmsDetailDto implements Serializable {

    public String count;
    public String user_count;
    public String push_count;

    @Override
    public String toString() {
        return "SmsDetailDto{" +
                "count=" + count +
                ", user_count=" + user_count +
                ", push_count=" + push_count +
                '}';
    }
}
