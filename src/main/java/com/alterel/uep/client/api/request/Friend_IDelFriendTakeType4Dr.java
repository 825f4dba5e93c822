/*
 * Builds the friend.iDelFriendTakeType4Dr call from drUserId, an array of friend ids and an int
 * type, and reads a boolean reply. The ids are packed into one JSON array string, and the other
 * two values are sent as text.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 删除好友
*/
public class Friend_IDelFriendTakeType4Dr extends BaseRequest<Api_BoolResp>{
	public Friend_IDelFriendTakeType4Dr(long drUserId, long[] friendIds, int type){
		super("friend.iDelFriendTakeType4Dr", 536870912);
	   try {
		   params.put("drUserId", String.valueOf(drUserId));
			JSONArray _friendIdsTemp = new JSONArray();
			// A null array skips the loop and sends "[]".
			if(friendIds != null){
				// Ids keep their array order and duplicates, so {5, 5} becomes "[5,5]".
				for (long _friendIdsItem : friendIds) {
					_friendIdsTemp.put(_friendIdsItem);
				}	
			} 
			params.put("friendIds", _friendIdsTemp.toString());
		   // type is stored last as decimal text, with no range check.
		   params.put("type", String.valueOf(type));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // The switch takes no action for any code; response.code comes back unchanged.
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
            // On deserialize failure the error is logged and null is returned.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
