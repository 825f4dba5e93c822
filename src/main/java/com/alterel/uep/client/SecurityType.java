package com.alterel.uep.client;

/**
 * UserLoginAndMobileOwner equals UserLogin | MobileOwner (0x2000 | 0x800 = 0x2800), so these
 * values combine and are tested as bit flags; None is zero and sets no bit.
 */
public class SecurityType {


    /**
     * 无验证
     */
    public static final int None = 0x00000000;


    /**
     * 注册设备
     */
    public static final int RegisteredDevice = 0x00000100;


    /**
     * 手机主
     */
    public static final int MobileOwner = 0x00000800;


    /**
     * 用户可信设备
     */
    public static final int UserTrustedDevice = 0x00000400;


    /**
     * 手机主可信设备
     */
    public static final int MobileOwnerTrustedDevice = 0x00001000;


    /**
     * 用户登录
     */
    public static final int UserLogin = 0x00002000;


    /**
     * 用户登录并且手机主
     */
    public static final int UserLoginAndMobileOwner = 0x00002800;


    /**
     * 复合验证
     */
    public static final int Integrated = 0x10000000;


    /**
     * 服务器内部
     */
    public static final int Internal = 0x20000000;


}
