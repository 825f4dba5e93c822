/*
 * Builds the friend.getReqReceipt call, which answers one request identified by requestId, and
 * reads a boolean reply. Both ids are set in the constructor and the comment text is optional
 * through setComment.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 获取申请添加好友回执
*/
public class Friend_GetReqReceipt extends BaseRequest<Api_BoolResp>{
	public Friend_GetReqReceipt(long requestId, long isAgree){
		super("friend.getReqReceipt", 8192);
	   try {
		   params.put("requestId", String.valueOf(requestId));
		   // isAgree is a long and is sent as its decimal text, e.g. 1L becomes "1"; no range of
		   // values is enforced here.
		   params.put("isAgree", String.valueOf(isAgree));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 响应内容
	 */
	public void setComment(String comment){
	   try {
		   // The String is stored as given, with no conversion.
		   params.put("comment", comment);
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // The switch changes nothing for any code; response.code is returned unchanged.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_BoolResp getResult(JSONObject json) {
    	Api_BoolResp r = null;
        try {
            // Deserialize errors are logged rather than thrown, leaving r null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
