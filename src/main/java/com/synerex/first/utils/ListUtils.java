/*
 * Tells whether a list has at least one element, treating null as empty.
 */
package com.synerex.first.utils;

import java.util.List;

public class ListUtils {
    public static boolean isNotEmpty(List list){
        return list!=null && !list.isEmpty();
    }
}
