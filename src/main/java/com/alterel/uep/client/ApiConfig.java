/*
 * Holds the client's compile-time settings: a debug switch, gateway and API endpoints, HTTP
 * connection values, and the WebSocket scheme, path and salt.
 */
package com.alterel.uep.client;

/**
 * UEP 基础配置
 */
public class ApiConfig
{

    /**
     * 调试开关
     */
    public static final boolean isDebug = true;


    /**
     * 样例配置
     */
    public static final String baseUrl = "http://gateway.beta.example";
    /**
     * Built from baseUrl when the class initializes, so changing baseUrl also changes this
     * endpoint.
     */
    public static final String apiUrl = baseUrl + "/m.api";
    public static final String webAgent = "UEP App";


    /**
     * WebSocket 配置
     */
    public static final String WEBSOCKETURL = "ws.beta.example";


    /**
     * Http 客户端配置
     */
    public static final String HOST = "gateway.alpha.example";
    /**
     * HOST and PORT stand apart from baseUrl; editing one does not update the other.
     */
    public static final int PORT = 80;
    public static final String RSA_PRIKEY = ""; // RSA 私钥
    public static final boolean useHttpGzip = false;
    public static final int connectionTimeout = 5000;
    public static final int keepaliveTime = 5000;
    public static final int requestTimeout = 30000;

    /**
     * WebSocket 协议与路径, 静态盐
     */
    public static final String WSSCHEMA = "ws";
    /**
     * Holds only the path; WEBSOCKETURL likewise carries no scheme, unlike baseUrl.
     */
    public static final String WSPATH = "/ws.api";
    public static final String staticSalt = "YOUR_STATIC_SALT";


}
