/*
 * Builds the friend.iDelFriend4Dr call from one drUserId and an array of friend ids, and reads a
 * boolean reply. The ids are sent as one JSON array string under friendIds. All values are fixed
 * at construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 把取消签约医生作为删除好友
*/
public class Friend_IDelFriend4Dr extends BaseRequest<Api_BoolResp>{
	public Friend_IDelFriend4Dr(long drUserId, long[] friendIds){
		super("friend.iDelFriend4Dr", 536870912);
	   try {
		   params.put("drUserId", String.valueOf(drUserId));
			// Packing into a JSONArray turns {11, 12} into the single parameter value "[11,12]".
			JSONArray _friendIdsTemp = new JSONArray();
			// A null array is not an error; it yields the empty array "[]".
			if(friendIds != null){
				for (long _friendIdsItem : friendIds) {
					_friendIdsTemp.put(_friendIdsItem);
				}	
			} 
			params.put("friendIds", _friendIdsTemp.toString());
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // Every code falls through untouched, and response.code is returned.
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
            // Any deserialize exception is logged and the method returns null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
