/*
 * Converts a cash record (bank text, three int amounts, status text, time) to and from JSONObject.
 * The amounts and time are always written and the strings only when non-null; the String overload
 * of deserialize parses the text and delegates.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 提现表
 */
public class Api_INTEGRAL_UserCashEntity {
    /**
     * 银行卡信息
     */
    public String bank;

    /**
     * 需要提现的金额
     */
    public int cashAmount;

    /**
     * 本次交易实际消耗的金额
     */
    public int costAmount;

    /**
     * 本次交易到账的金额
     */
    public int realAmount;

    /**
     * 状态标识
     */
    public String status;

    /**
     * 交易时间
     */
    public long dateTime;

    /**
     * The amounts are written as stored, with no check that they relate to one another.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        if (bank != null)
            obj.put("bank", bank);
        obj.put("cashAmount", cashAmount);
        obj.put("costAmount", costAmount);
        obj.put("realAmount", realAmount);
        if (status != null)
            obj.put("status", status);
        obj.put("dateTime", dateTime);
        return obj;
    }

    public static Api_INTEGRAL_UserCashEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_UserCashEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null.
     */
    public static Api_INTEGRAL_UserCashEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_UserCashEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_UserCashEntity();
            if (!obj.isNull("bank"))
                ret.bank = obj.optString("bank", null);
            // Missing or non-numeric amounts read as 0; a fractional JSON number is truncated by
            // optInt, so 12.9 becomes 12.
            ret.cashAmount = obj.optInt("cashAmount");
            ret.costAmount = obj.optInt("costAmount");
            ret.realAmount = obj.optInt("realAmount");
            if (!obj.isNull("status"))
                ret.status = obj.optString("status", null);
            // dateTime is taken as a raw long; a missing value reads as 0.
            ret.dateTime = obj.optLong("dateTime");
        }
        return ret;
    }
}
