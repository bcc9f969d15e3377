/*
 * Groups what the home page loads: a single StoreInfoModel in list, the is_first flag and a list
 * of notices. toString prints is_first after notice, not in field order.
 */
package com.synerex.first.model.dto;

import com.synerex.first.model.NoticeBean;
import com.synerex.first.model.StoreInfoModel;

import java.io.Serializable;
import java.util.List;

public class HomePageDto implements Serializable {

    public StoreInfoModel list;
    public int is_first;
    public List<NoticeBean> notice;

    @Override
    public String toString() {
        return "HomePageDto{" +
                "list=" + list +
                ", notice=" + notice +
                ", is_first=" + is_first +
                '}';
    }
}
