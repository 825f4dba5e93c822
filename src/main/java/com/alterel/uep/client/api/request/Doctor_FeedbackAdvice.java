/*
 * Builds a doctor.feedbackAdvice request that carries one content string and parses the reply into
 * an Api_BoolResp. The content is stored as given, with no length or format check.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * <pre>
 * 意见反馈
 * </pre>
 */
public class Doctor_FeedbackAdvice extends BaseRequest<Api_BoolResp> {
    /**
     * <pre>
     * content	反馈内容
     * </pre>
     * @param 	content
     */
    public Doctor_FeedbackAdvice(String content) {
        super("doctor.feedbackAdvice", 8192);
        try {
            params.put("content", content);
        } catch (Exception e) {
            // Any failure while storing the parameter is rethrown as LocalException with code
            // 1020, so callers see one error type for construction faults.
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
	protected Api_BoolResp getResult(JSONObject rawJson) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
	}
}
