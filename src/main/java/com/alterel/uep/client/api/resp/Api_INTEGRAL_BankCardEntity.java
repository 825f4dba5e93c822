/*
 * Converts a user's card record to and from JSONObject: ids, display name, avatar URL and balance,
 * plus two nested lists. Elements of bankCardInfo go through Api_INTEGRAL_BankCardInfoEntity and
 * elements of params go through Api_INTEGRAL_ParamEntity, each with its own serialize and
 * deserialize. The String overload of deserialize only parses the text and delegates, so both
 * entry points share the same null and empty rules.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡
 */
public class Api_INTEGRAL_BankCardEntity {
    public long id;

    /**
     * 用户ID
     */
    public long userId;

    /**
     * 银行卡详情
     */
    public List<Api_INTEGRAL_BankCardInfoEntity> bankCardInfo;

    /**
     * 积分换算参数
     */
    public List<Api_INTEGRAL_ParamEntity> params;

    /**
     * 用户头像Url
     */
    public String headImgUrl;

    /**
     * 用户名字
     */
    public String name;

    /**
     * 可用余额
     */
    public int balance;

    /**
     * id, userId and balance are always written; the lists and strings appear only when non-null.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        obj.put("userId", userId);
        // Null elements are skipped. A null list omits the key, whereas an empty list writes [].
        if (bankCardInfo != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_BankCardInfoEntity val : bankCardInfo) {
                if (val != null) arr.put(val.serialize());
            }
            obj.put("bankCardInfo", arr);
        }
        if (params != null) {
            JSONArray arr = new JSONArray();
            for (Api_INTEGRAL_ParamEntity val : params) {
                // A ParamEntity with null content serializes to {}, and deserialize later drops it
                // as empty, so such entries do not survive a round trip.
                if (val != null) arr.put(val.serialize());
            }
            obj.put("params", arr);
        }
        if (headImgUrl != null)
            obj.put("headImgUrl", headImgUrl);
        if (name != null)
            obj.put("name", name);
        obj.put("balance", balance);
        return obj;
    }

    /**
     * Null or "" returns null; text that is not a JSON object throws JSONException.
     */
    public static Api_INTEGRAL_BankCardEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_BankCardEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null; missing ids and balance read as 0.
     */
    public static Api_INTEGRAL_BankCardEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_BankCardEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_BankCardEntity();
            ret.id = obj.optLong("id");
            ret.userId = obj.optLong("userId");
            // A missing key or a non-array value leaves bankCardInfo null, while [] gives an empty
            // list.
            JSONArray jSubArr = obj.optJSONArray("bankCardInfo");
            if (jSubArr != null) {
                int len = jSubArr.length();
                ret.bankCardInfo = new ArrayList<Api_INTEGRAL_BankCardInfoEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr.optJSONObject(i);
                    // Non-object and {} elements are skipped, so the list can be shorter than the
                    // JSON array.
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_BankCardInfoEntity struct = Api_INTEGRAL_BankCardInfoEntity.deserialize(jSub);
                        ret.bankCardInfo.add(struct);
                    }
                }
            }
            // Follows the same skipping rules as bankCardInfo, applied to the "params" key.
            JSONArray jSubArr2 = obj.optJSONArray("params");
            if (jSubArr2 != null) {
                int len = jSubArr2.length();
                ret.params = new ArrayList<Api_INTEGRAL_ParamEntity>(len);
                for (int i = 0; i < len; i++) {
                    JSONObject jSub = jSubArr2.optJSONObject(i);
                    if (jSub != null && jSub.length() > 0) {
                        Api_INTEGRAL_ParamEntity struct = Api_INTEGRAL_ParamEntity.deserialize(jSub);
                        ret.params.add(struct);
                    }
                }
            }
            // A missing key or an explicit JSON null leaves each string null.
            if (!obj.isNull("headImgUrl"))
                ret.headImgUrl = obj.optString("headImgUrl", null);
            if (!obj.isNull("name"))
                ret.name = obj.optString("name", null);
            ret.balance = obj.optInt("balance");
        }
        return ret;
    }
}
