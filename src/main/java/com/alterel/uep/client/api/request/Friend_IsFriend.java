/*
 * Builds the friend.isFriend call for a pair of user ids and reads a boolean reply; both ids are
 * fixed at construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 判断是否好友
*/
public class Friend_IsFriend extends BaseRequest<Api_BoolResp>{
	public Friend_IsFriend(long userId, long toUserId){
		super("friend.isFriend", 536870912);
	   try {
		   params.put("userId", String.valueOf(userId));
		   // Both ids are sent as decimal text in userId, toUserId order; the pair is not checked
		   // for equality.
		   params.put("toUserId", String.valueOf(toUserId));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // All codes, including 0, are returned unchanged.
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
            // A failed deserialize is logged and the method gives back null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
