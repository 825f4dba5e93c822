/*
 * Builds "integral.transferIntegral" from a target user id, an integral amount and a password, and
 * decodes the reply as an Api_BoolResp. A desc value can be added through setDesc after
 * construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param toUserId    type:long
 * @param integral    type:int
 * @param password    type:String
 */
public class Integral_TransferIntegral extends BaseRequest<Api_BoolResp> {
     public Integral_TransferIntegral(long toUserId, int integral, String password) {
		super("integral.transferIntegral", 8192);
		try {
				// The two numbers go out as decimal text and the password string as given, e.g.
				// user 5 and amount 300 become "5" and "300".
				params.put("toUserId", String.valueOf(toUserId));
				params.put("integral", String.valueOf(integral));
				params.put("password", password);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * 转帐备注
     */

     public void setDesc(String desc) {
		try {
			// desc is present only when this setter is called; the constructor never adds it.
			params.put("desc", desc);
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Only the default branch exists, so response.code returns unchanged.
        switch (response.code) {

            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // If the reply cannot be decoded, null is returned after logging.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
