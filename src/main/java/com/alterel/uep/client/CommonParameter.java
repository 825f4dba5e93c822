/*
 * Defines the short key names for the common URL parameters: method, format, version code,
 * dynamic, location, call id, application and device identity, login data and signature.
 */
package com.alterel.uep.client;

/**
 * Url 公共参数
 */
public final class CommonParameter {


    /**
     * These are parameter names, not values; each string is distinct, so a ParameterList keyed by
     * them keeps one entry per parameter.
     */
    public static final String method = "_mt";
    public static final String format = "_ft";
    public static final String versionCode = "_vc";


    public static final String dynamic = "_dyn";
    public static final String location = "_lo";
    public static final String callId = "_cid";


    /**
     * 客户端应用ID
     */
    public static final String applicationId = "_aid";


    /**
     * 设备特征码
     */
    public static final String deviceId = "_did";


    /**
     * 设备令牌
     */
    public static final String deviceToken = "_dtk";


    /**
     * 登录参数
     */
    public static final String token = "_tk";
    public static final String userId = "_uid";
    public static final String phoneNumber = "_pn";


    /**
     * 签名
     */
    public static final String signature = "_sig";
    public static final String signatureMethod = "_sm";


}
