/*
 * Builds the friend.groupTransferIntegral call, which names a group, a receiving user and an
 * integral amount, and reads a boolean reply. The description is optional and set afterwards
 * through setDescp. All values are kept as text in params.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 群转账积分
*/
public class Friend_GroupTransferIntegral extends BaseRequest<Api_BoolResp>{
	public Friend_GroupTransferIntegral(long groupId, long toUserId, int integral){
		super("friend.groupTransferIntegral", 8192);
	   try {
		   params.put("groupId", String.valueOf(groupId));
		   params.put("toUserId", String.valueOf(toUserId));
		   // The int amount is sent as text without a sign or range check, so -5 is sent as "-5".
		   params.put("integral", String.valueOf(integral));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 转账说明
	 */
	public void setDescp(String descp){
	   try {
		   // The description string is passed to put unchanged.
		   params.put("descp", descp);
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // The method performs no mapping and always returns response.code.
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
            // If deserialize throws, the error is logged and null is returned.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
