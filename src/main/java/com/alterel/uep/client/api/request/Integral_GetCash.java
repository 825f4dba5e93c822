/*
 * Builds "integral.getCash" from three int amounts and a card id, and decodes the reply as an
 * Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param amount    type:int
 * @param cost    type:int
 * @param realAmount    type:int
 * @param cardId    type:long
 */
public class Integral_GetCash extends BaseRequest<Api_BoolResp> {
     public Integral_GetCash(int amount, int cost, int realAmount, long cardId) {
		super("integral.getCash", 8192);
		try {
				// All four numbers are sent as decimal text exactly as given. No relation between
				// amount, cost and realAmount is checked here, e.g. 100, 5 and 95 go out as "100",
				// "5" and "95".
				params.put("amount", String.valueOf(amount));
				params.put("cost", String.valueOf(cost));
				params.put("realAmount", String.valueOf(realAmount));
				params.put("cardId", String.valueOf(cardId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Only the default branch exists, so response.code is returned unchanged.
        switch (response.code) {

            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // Null is returned, after logging, when decoding fails.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
