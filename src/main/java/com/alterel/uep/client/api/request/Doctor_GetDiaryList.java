/*
 * Pages through doctor dynamic entries via doctor.getDiaryList. The constructor fixes the type,
 * and optional setters add a datetime, a page size and a current page before the reply is parsed
 * into a dynamic-entity array.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DynamicEntity_ArrayResp;

import org.json.JSONObject;

/**
 * 获取医生动态
 */
public class Doctor_GetDiaryList extends BaseRequest<Api_DOCTOR_DynamicEntity_ArrayResp> {
    /**
     * @param 	type	类型
     */
    public Doctor_GetDiaryList(int type) {
        super("doctor.getDiaryList", 8192);
        try {
            // type is required, so every request carries it as decimal text.
            params.put("type", String.valueOf(type));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	
	/**
	 * <pre>
	 * 查询内容的时间
	 * </pre>
	 * @param 	datetime
	 */
    public void setDatetime(String datetime) {
        try {
            params.put("datetime", datetime);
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
	protected Api_DOCTOR_DynamicEntity_ArrayResp getResult(JSONObject rawJson) {
        Api_DOCTOR_DynamicEntity_ArrayResp result = null;
        try {
            // A failed parse is logged and returns null.
            result = Api_DOCTOR_DynamicEntity_ArrayResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DynamicEntity_ArrayResp deserialize failed.");
        }
        return result;
	}
}
