/*
 * Converts one card's details (id, holder, account, bank) to and from JSONObject. The id is always
 * written and each string is written only when non-null; deserialize applies the reverse mapping.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 银行卡信息
 */
public class Api_INTEGRAL_BankCardInfoEntity {
    public long id;

    /**
     * 持卡人姓名
     */
    public String cardHolder;

    /**
     * 银行卡号
     */
    public String bankAccount;

    /**
     * 开户行
     */
    public String depositBank;

    /**
     * The output always contains at least id, so it is never {}.
     */
    public JSONObject serialize() throws JSONException {
        JSONObject obj = new JSONObject();
        obj.put("id", id);
        if (cardHolder != null)
            obj.put("cardHolder", cardHolder);
        if (bankAccount != null)
            obj.put("bankAccount", bankAccount);
        if (depositBank != null)
            obj.put("depositBank", depositBank);
        return obj;
    }

    public static Api_INTEGRAL_BankCardInfoEntity deserialize(String json) throws JSONException {
        Api_INTEGRAL_BankCardInfoEntity ret = null;
        if (json != null && !json.isEmpty()) {
            ret = deserialize(new JSONObject(json));
        }
        return ret;
    }

    /**
     * Both null and {} return null; a missing or non-numeric id reads as 0.
     */
    public static Api_INTEGRAL_BankCardInfoEntity deserialize(JSONObject obj) {
        Api_INTEGRAL_BankCardInfoEntity ret = null;
        if (obj != null && obj.length() > 0) {
            ret = new Api_INTEGRAL_BankCardInfoEntity();
            ret.id = obj.optLong("id");
            // A missing key or an explicit JSON null leaves the field null. A numeric bankAccount
            // value becomes its text form through optString.
            if (!obj.isNull("cardHolder"))
                ret.cardHolder = obj.optString("cardHolder", null);
            if (!obj.isNull("bankAccount"))
                ret.bankAccount = obj.optString("bankAccount", null);
            if (!obj.isNull("depositBank"))
                ret.depositBank = obj.optString("depositBank", null);
        }
        return ret;
    }
}
