/*
 * Carries a payment result code and its message.
 */
package com.synerex.first.pay;

import java.io.Serializable;

public class WEXBusEvent implements Serializable {
    // 0  //表示支付成功
    // -1//表示支付失败
    // -2//用户取消
    public int code;
    public String message;

    /**
     * Returns true only for code 0; -1, -2 and any other value give false.
     */
    public boolean success() {
        if (code == 0) {
            return true;
        }
        return false;
    }
}
