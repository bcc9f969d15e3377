package com.synerex.first.model.dto;

import java.io.Serializable;

public class OrderUserDto implements Serializable {

    /**
     * A double, so summed amounts may carry binary rounding error.
     */
    public double sum_total_money;
    public int user_id;

    public User user;

    /**
     * Static and Serializable, so an OrderUserDto serializes with its user.
     */
    public static class User implements Serializable {

        public String avatar;
        public String nickname;
        public int id;
        public String mobile;

    }

    public int count_id;
}
