/*
 * Sends the doctor.integralExchange call for one goods id and reads the reply as an Api_BoolResp.
 * The long id is stored as decimal text, so 1001 becomes "1001".
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 积分兑换礼品
 */
public class Doctor_IntegralExchange extends BaseRequest<Api_BoolResp> {

	public Doctor_IntegralExchange(long paramGoodsId) {
		super("doctor.integralExchange", 8192);
		try {
			params.put("goodsId", String.valueOf(paramGoodsId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject bodyJson) {
		Api_BoolResp result = null;
		try {
			// When the body cannot be deserialized, the error is logged and null is returned.
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
