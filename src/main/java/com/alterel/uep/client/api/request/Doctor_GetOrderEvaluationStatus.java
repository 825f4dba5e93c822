/*
 * Builds the doctor.getOrderEvaluationStatus call. The constructor stores the required orderId,
 * and getResult reads the reply into an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Doctor_GetOrderEvaluationStatus extends BaseRequest<Api_BoolResp> {

	/**
	 * 获取订单评价状态
	 * @param	orderId 订单ID
	 */
	public Doctor_GetOrderEvaluationStatus(long orderId) {
		super("doctor.getOrderEvaluationStatus", 8192);
		try {
			// The orderId is encoded like every long here, as decimal text under the "orderId"
			// key.
			params.put("orderId", String.valueOf(orderId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				return response.code;
		}
	}
	
	@Override
	protected Api_BoolResp getResult(JSONObject jsonObject) {
		Api_BoolResp resp = null;
		try {
			resp = Api_BoolResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		// A null return means Api_BoolResp.deserialize threw and the error was logged.
		return resp;
	}
}
