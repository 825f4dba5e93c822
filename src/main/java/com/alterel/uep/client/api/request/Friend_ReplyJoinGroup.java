/*
 * Builds the friend.replyJoinGroup call that answers the request reqId with an int isAgree flag,
 * and reads a boolean reply. Optional reply text is set afterwards with setReply.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 回复加入好友群
*/
public class Friend_ReplyJoinGroup extends BaseRequest<Api_BoolResp>{
	public Friend_ReplyJoinGroup(long reqId, int isAgree){
		super("friend.replyJoinGroup", 8192);
	   try {
		   params.put("reqId", String.valueOf(reqId));
		   // isAgree is sent as decimal text, so 1 becomes "1"; the accepted values are not
		   // checked here.
		   params.put("isAgree", String.valueOf(isAgree));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public void setReply(String reply){
	   try {
		   // The reply string is stored unchanged.
		   params.put("reply", reply);
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // No code is mapped; the method always returns response.code.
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
            // If deserialize throws, the error is logged and r stays null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
