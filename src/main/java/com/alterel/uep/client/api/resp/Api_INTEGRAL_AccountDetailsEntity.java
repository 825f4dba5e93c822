/*
 * Converts an account summary to and from JSONObject: five integer point totals plus a list of
 * point records and a list of cash records. Each list element is handled by the serialize and
 * deserialize of Api_INTEGRAL_IntegralInfoEntity or Api_INTEGRAL_UserCashEntity, so those classes
 * set the inner key names. Each deserialize call builds a fresh instance and keeps no state
 * between calls.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户详情
 */
public class Api_INTEGRAL_AccountDetailsEntity {
    /**
     * 昨日积分
     */
    public int yesterdayAmount;

    /**
     * 累计积分
     */
    public int totalAmount;

    /**
     * 近七日积分
     */
    public int sevenDaysAmount;

    /**
     * 本月积分
     */
    public int monthAmount;

    /**
     * 本月可以提去现金
     */
    public int monthCash;

    /**
     * 积分详情
     */
    public List<Api_INTEGRAL_IntegralInfoEntity> integral;

    /**
     * 提现详情
     */
    public List<Api_INTEGRAL_UserCashEntity> cash;

    /**
     * The five totals are written unconditionally, so even a default instance serializes to a
     * non-empty object.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("yesterdayAmount", yesterdayAmount);
        obj.put("totalAmount", totalAmount);
        obj.put("sevenDaysAmount", sevenDaysAmount);
        obj.put("monthAmount", monthAmount);
        obj.put("monthCash", monthCash);
        // A null list leaves its key out, while an empty list writes []; these read back
        // differently, as null and as an empty list.
        if (integral != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_IntegralInfoEntity val : integral) {
                if (val != null) arr.put(val.serialize());
            }
            obj.put("integral", arr);
        }
        if (cash != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_UserCashEntity val : cash) {
                if (val != null) arr.put(val.serialize());
            }
            obj.put("cash", arr);
        }
        return obj;
    }

    /**
     * Returns null for null or ""; malformed text throws JSONException from the JSONObject
     * constructor.
     */
    public static Api_INTEGRAL_AccountDetailsEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_AccountDetailsEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null. Totals that are missing or not numeric read as 0.
     */
    public static Api_INTEGRAL_AccountDetailsEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_AccountDetailsEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_AccountDetailsEntity();
            ret.yesterdayAmount = obj.optInt("yesterdayAmount");
            ret.totalAmount = obj.optInt("totalAmount");
            ret.sevenDaysAmount = obj.optInt("sevenDaysAmount");
            ret.monthAmount = obj.optInt("monthAmount");
            ret.monthCash = obj.optInt("monthCash");
            // optJSONArray returns null when the key is missing or holds something other than an
            // array, which leaves integral null.
            JSONArray jSubArr = obj.optJSONArray("integral");
            if (jSubArr != null) {
                int len = jSubArr.length();
                ret.integral = new ArrayList<Api_INTEGRAL_IntegralInfoEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr.optJSONObject(i);
                    // Non-object and empty-object elements are dropped, so positions are not kept:
                    // [{"userId":3},null,{}] becomes a one-element list.
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_IntegralInfoEntity struct = Api_INTEGRAL_IntegralInfoEntity.deserialize(jSub);
                        ret.integral.add(struct);
                    }
                }
            }
            // Follows the same rules as the integral list, applied to the "cash" key.
            JSONArray jSubArr2 = obj.optJSONArray("cash");
            if (jSubArr2 != null) {
                int len = jSubArr2.length();
                ret.cash = new ArrayList<Api_INTEGRAL_UserCashEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr2.optJSONObject(i);
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_UserCashEntity struct = Api_INTEGRAL_UserCashEntity.deserialize(jSub);
                        ret.cash.add(struct);
                    }
                }
            }
        }
        return ret;
    }
}
