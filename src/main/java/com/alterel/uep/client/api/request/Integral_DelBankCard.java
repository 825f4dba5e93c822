/*
 * Builds the "integral.delBankCard" request for one card id and decodes its reply as an
 * Api_BoolResp. handleError passes the reply code through, and getResult returns null if decoding
 * fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param cardId    type:long
 */
public class Integral_DelBankCard extends BaseRequest<Api_BoolResp> {
     public Integral_DelBankCard(long cardId) {
		super("integral.delBankCard", 8192);
		try {
				// The long id is sent as its decimal text, e.g. 42 becomes "42".
				params.put("cardId", String.valueOf(cardId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // With no case labels, the switch returns response.code as is for every value.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
