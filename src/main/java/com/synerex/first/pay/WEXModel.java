/*
 * Payment payload: a type, an order number and the PayInfo that PayManager copies into a WeChat
 * request.
 */
package com.synerex.first.pay;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WEXModel implements Serializable {
    public int type;
    public String order_sn;
    public PayInfo info;

    /**
     * The fields of a WeChat PayReq as the server sends them.
     */
    public static class PayInfo implements Serializable {
        public String appid;
        public String partnerid;
        public String prepayid;
        /**
         * package is a Java keyword, so Gson maps the JSON key "package" onto this field.
         */
        @SerializedName("package")
        public String packageValue;
        public String noncestr;
        public String timestamp;
        public String sign;
    }
}
