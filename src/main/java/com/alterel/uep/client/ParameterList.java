/*
 * Wraps a HashMap of string parameters and ignores null or empty keys and null values on insert,
 * so every stored entry has a non-empty key and a non-null value.
 */
package com.alterel.uep.client;

import java.util.HashMap;
import java.util.Set;

public class ParameterList {


    /**
     * 参数集合
     */
    private HashMap<String, String> params = null;


    /**
     * 构造器
     */
    public ParameterList() {
        params = new HashMap<String, String>();
    }


    /**
     * 构造器
     */
    public ParameterList(int size) {
        params = new HashMap<String, String>(size);
    }


    /**
     * 添加一个参数
     */
    public final void put(String key, String value) {
        // Bad input is dropped silently; a repeated key replaces the earlier value.
        if (key == null || key.length() == 0 || value == null) {
            return;
        }
        params.put(key, value);
    }


    /**
     * 获取键集合
     */
    public final Set<String> keySet() {
        // Returns the map's live key view, not a copy.
        return params.keySet();
    }


    /**
     * 获取指定键值
     */
    public final String get(String key) {
        return params.get(key);
    }


    /**
     * 是否包含键
     */
    public final boolean containsKey(String key) {
        return params.containsKey(key);
    }


    /**
     * 大小
     */
    public final int size() {
        return params.size();
    }


}
