/*
 * Sends "integral.getAccountDetails" with one date-time string and decodes the reply into an
 * Api_INTEGRAL_AccountDetailsEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_AccountDetailsEntity;

import org.json.JSONObject;

/**
 * @param dateTime    type:String
 */
public class Integral_GetAccountDetails extends BaseRequest<Api_INTEGRAL_AccountDetailsEntity> {
     public Integral_GetAccountDetails(String dateTime) {
		super("integral.getAccountDetails", 8192);
		try {
				// dateTime is passed through as given; its format is not checked or converted
				// here.
				params.put("dateTime", dateTime);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Every reply code is returned unchanged, since only the default branch exists.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_AccountDetailsEntity getResult(JSONObject obj) {
        Api_INTEGRAL_AccountDetailsEntity result = null;
        try {
            result = Api_INTEGRAL_AccountDetailsEntity.deserialize(obj);
        }catch (Exception e) {
            // When decoding fails, the error is logged and null is returned.
            logger.error(e, "Api_INTEGRAL_AccountDetailsEntity deserialize failed.");
        }
        return result;
    }
}
