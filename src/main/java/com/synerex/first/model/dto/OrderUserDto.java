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
     * Inner class; not Serializable, so serializing an OrderUserDto with a non-null user fails.
     */
    public class User {

        public String avatar;
        public String nickname;
        public int id;
        public String mobile;

    }

    public int count_id;
}
