/*
 * Builds the "integral.addBankCard" request from three strings and decodes its JSON reply into an
 * Api_BoolResp. The constructor fills params, handleError hands back the reply code, and getResult
 * overrides the base hook that decodes the reply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param cardHolder    type:String
 * @param cardNumber    type:String
 * @param depositBank    type:String
 */
public class Integral_AddBankCard extends BaseRequest<Api_BoolResp> {
     public Integral_AddBankCard(String cardHolder, String cardNumber, String depositBank) {
		super("integral.addBankCard", 8192);
		try {
				// The three strings go in unchanged under keys named after the parameters; nothing
				// here checks them for null or format.
				params.put("cardHolder", cardHolder);
				params.put("cardNumber", cardNumber);
				params.put("depositBank", depositBank);
		} catch (Exception e) {
			// Any failure while filling params surfaces as a LocalException tagged SERIALIZE_ERROR
			// with code 1020.
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Only a default branch exists, so every code, e.g. 0 or 1020, comes back unchanged.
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
            // A reply that fails to decode is logged and yields null instead of an exception, so
            // callers must check the result for null.
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
