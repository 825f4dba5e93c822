/*
 * Pages through evaluations via doctor.getEvaluationList. Nothing is required at construction, and
 * optional setters add another user's id, a page size and a page number before the reply is parsed
 * into an evaluation array.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 获取评价列表
 */
public class Doctor_GetEvaluationList extends BaseRequest<Api_DOCTOR_EvaluationEntity_ArrayResp> {
	
    public Doctor_GetEvaluationList() {
        super("doctor.getEvaluationList", 8192);
    }
	
	/**
	 * @param 	otherUserId	查询医患关系中对方id
	 */
    public void setOtherUserId(long otherUserId) {
        try {
            // otherUserId is sent only when this setter is called, so an id of 88 goes out as
            // "88".
            params.put("otherUserId", String.valueOf(otherUserId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	
	/**
	 * <pre>
	 * 返回条数
	 * </pre>
	 * @param 	pageSize
	 */
    public void setPageSize(int pageSize) {
        try {
            params.put("pageSize", String.valueOf(pageSize));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	
	/**
	 * <pre>
	 * 当前页码
	 * </pre>
	 * @param 	currentPage
	 */
    public void setCurrentPage(int currentPage) {
        try {
            params.put("currentPage", String.valueOf(currentPage));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	    
    public int handleError() {
        switch(response.code){
    
            default:
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_EvaluationEntity_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_EvaluationEntity_ArrayResp result = null;
        try {
            // A failed parse is logged, and the method then returns null.
            result = Api_DOCTOR_EvaluationEntity_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_EvaluationEntity_ArrayResp deserialize failed.");
        }
        return result;
	}
}
