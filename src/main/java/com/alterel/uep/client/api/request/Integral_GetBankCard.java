/*
 * Sends "integral.getBankCard" with no parameters and decodes the reply into an
 * Api_INTEGRAL_BankCardEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_INTEGRAL_BankCardEntity;

import org.json.JSONObject;

public class Integral_GetBankCard extends BaseRequest<Api_INTEGRAL_BankCardEntity> {
     public Integral_GetBankCard() {
		// No params are added, so the request carries only what the base class supplies.
		super("integral.getBankCard", 8192);
	}

    public int handleError() {

        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_INTEGRAL_BankCardEntity getResult(JSONObject obj) {
        // Stays null if deserialize throws; the failure is logged, not rethrown.
        Api_INTEGRAL_BankCardEntity result = null;
        try {
            result = Api_INTEGRAL_BankCardEntity.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_INTEGRAL_BankCardEntity deserialize failed.");
        }
        return result;
    }
}
