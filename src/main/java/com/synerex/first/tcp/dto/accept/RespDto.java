/*
 * Holds the fields parsed from a server message: store id, message type, status and detail text.
 */
package com.synerex.first.tcp.dto.accept;

public class RespDto {

    /**
     * 商家ID
     */
    public int storeId;

    /**
     * 业务类型
     */
    public String msgType;

    /**
     * 状态
     */
    public int status;

    /**
     * 消息详细
     */
    public String message;
}
