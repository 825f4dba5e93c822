/*
 * Builds the parameterless friend.getRecommendTime call and reads its reply as an Api_LongResp,
 * using only what BaseRequest supplies.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_LongResp;

import org.json.JSONObject;

/**
* 获取推荐添加好友到时间
*/
public class Friend_GetRecommendTime extends BaseRequest<Api_LongResp>{
	public Friend_GetRecommendTime(){
		super("friend.getRecommendTime", 8192);
	}
	
	public int handleError() {
        // No code is handled specially; the raw response.code is always returned.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_LongResp getResult(JSONObject json) {
    	Api_LongResp r = null;
        try {
            // On a deserialize failure the exception is logged and null is returned, so the caller
            // must handle null.
            r = Api_LongResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_LongResp deserialize failed.");
        }
        return r;
    }
}
