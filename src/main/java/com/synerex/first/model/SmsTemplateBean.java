/*
 * Serializable SMS template row that also carries a member name, level and money, plus a selection
 * flag used by lists.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class SmsTemplateBean implements Serializable {

    public int id;
    public int store_id;
    public String member_name;
    public String level;
    public double money;
    public String created_at;
    public String updated_at;
    public String deleted_at;

//    是否选中用
    public boolean check=false;

//    标题
    public String title;
    //    类型
    public int type;
    public int international;
//    短信状态
    public int status;
//    短信模版
    public String text;
//    短信模版id
    public int template_id;


    /**
     * Prints only the first eight fields; title, type, international, status, text, template_id
     * and check are left out.
     */
    @Override
    public String toString() {
        return "SmsTemplateBean{" +
                "id=" + id +
                ", store_id=" + store_id +
                ", member_name='" + member_name + '\'' +
                ", level='" + level + '\'' +
                ", money=" + money +
                ", created_at='" + created_at + '\'' +
                ", updated_at='" + updated_at + '\'' +
                ", deleted_at='" + deleted_at + '\'' +
                '}';
    }
}
