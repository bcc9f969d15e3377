/*
 * Serializable store owner record with identity, contact, login and agent links, plus a store
 * index id.
 */
package com.synerex.first.model;

import java.io.Serializable;

public class BossModel implements Serializable {
    public int id;
    public int agent_id;
    public String unionid;
    public String openid;
    public String promoter_phone;
   public String identity_card;
    public String boss_name;
    public String boss_phone;
    public String password;
    public int store_index_id;
    /**
     * Prints all ten fields, with strings quoted and ints bare; StoreBean prints its store field
     * through this method.
     */
    @Override
    public String toString() {
        return "BossModel{" +
                "id=" + id +
                ", agent_id=" + agent_id +
                ", unionid='" + unionid + '\'' +
                ", openid='" + openid + '\'' +
                ", promoter_phone='" + promoter_phone + '\'' +
                ", identity_card='" + identity_card + '\'' +
                ", boss_name='" + boss_name + '\'' +
                ", boss_phone='" + boss_phone + '\'' +
                ", password='" + password + '\'' +
                ", store_index_id=" + store_index_id +
                '}';
    }
}
