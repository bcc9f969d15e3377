package com.synerex.first.tcp.dto;

public class CMD {
    /**
     * 1、用户发起连接信息connect 由SDK自动发送; 服务器返回
     * 2、用户请求 登录 login;  用户发送登录 long nonce, String loginToken;  服务器返回登录信息：包含用户信息和心跳间隔。
     * 3、用户发送心跳包 heartBeat  服务器返回 heartBeat accountIn 新消息则返回心跳推送 accountIn.
     * 4、服务器推送 notify   信息。
     */
        public static final String ACCEPT_CONNECT="connect";
        /**
         * The accepted and posted names share a value, so one string identifies both the request
         * and its reply.
         */
        public static final String ACCEPT_LOGIN="login";
        public static final String POST_LOGIN="login";
        public static final String ACCEPT_HEARTBEAT="heartBeat";
        public static final String POST_HEARTBEAT="heartBeat";
        /**
         * Heartbeat replies may carry accountIn when new messages are waiting.
         */
        public static final String ACCEPT_ACCOUNT_IN="accountIn";
        public static final String POST_NOTIFY="notify";



}
