/*
 * Carries the login request that TcpService serializes to JSON after the server's connect notice;
 * msgType names the operation, and token and storeId identify the merchant.
 */
package com.synerex.first.tcp.dto.post;

import java.io.Serializable;

public class LoginReqDto implements Serializable {

    public LoginReqDto() {
    }

    public LoginReqDto(String msgType, String token, String storeId) {
        this.msgType = msgType;
        this.token = token;
        this.storeId = storeId;
    }

    /**
     * 接口名
     */
    public String msgType;

    /**
     * 商家 token
     */
    public String token;

    /**
     * 商家 id
     */
    public String storeId;

    @Override
    public String toString() {
        // Each value is wrapped in quotes, so a null field prints as 'null'.
        return "LoginReqDto{" +
                "msgType='" + msgType + '\'' +
                ", token='" + token + '\'' +
                ", storeId='" + storeId + '\'' +
                '}';
    }
}
