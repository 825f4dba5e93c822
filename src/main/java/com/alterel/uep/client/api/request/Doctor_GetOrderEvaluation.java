/*
 * Builds the doctor.getOrderEvaluation call for one order. The constructor requires the orderId
 * and stores it in params, and getResult parses the reply into an Api_DOCTOR_EvaluationEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity;

import org.json.JSONObject;

public class Doctor_GetOrderEvaluation extends BaseRequest<Api_DOCTOR_EvaluationEntity> {

	/**
	 * 获取订单评价
	 * @param	orderId 订单ID
	 */
	public Doctor_GetOrderEvaluation(long orderId) {
		super("doctor.getOrderEvaluation", 8192);
		try {
			// An orderId of 12345 is stored under "orderId" as "12345"; a failed put is rethrown
			// as LocalException SERIALIZE_ERROR 1020.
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
	protected Api_DOCTOR_EvaluationEntity getResult(JSONObject jsonObject) {
		Api_DOCTOR_EvaluationEntity resp = null;
		try {
			resp = Api_DOCTOR_EvaluationEntity.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_EvaluationEntity deserialize failed.");
		}
		// Null when parsing failed.
		return resp;
	}
}
