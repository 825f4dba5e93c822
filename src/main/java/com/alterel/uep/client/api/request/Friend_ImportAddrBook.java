/*
 * Builds the friend.importAddrBook call from a list of Api_FRIEND_AddrBookEntity and maps the
 * reply to an Api_FRIEND_AddrBookResultEntity_ArrayResp. Each entry is serialized on its own, and
 * all are packed into one JSON array string under AddrBooks. The list is read only at
 * construction, so later changes to it are not sent.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
* 导入通讯录
*/
public class Friend_ImportAddrBook extends BaseRequest<Api_FRIEND_AddrBookResultEntity_ArrayResp>{
	public Friend_ImportAddrBook(List<Api_FRIEND_AddrBookEntity> AddrBooks){
		super("friend.importAddrBook", 8192);
	   try {
			JSONArray _AddrBooksTemp = new JSONArray();
			// A null list sends the empty array "[]" rather than failing.
			if(AddrBooks != null){
				for (Api_FRIEND_AddrBookEntity _AddrBooksItem : AddrBooks) {
					// Null entries are skipped, so a list of [a, null, b] produces a two-element
					// array.
					if(_AddrBooksItem != null){
						_AddrBooksTemp.put(_AddrBooksItem.serialize());
					}	
				}	
			} 
			// An exception from any entry's serialize aborts construction as LocalException with
			// SERIALIZE_ERROR and 1020.
			params.put("AddrBooks", _AddrBooksTemp.toString());
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public int handleError() {
        // The method returns response.code unchanged for every code, 0 included.
        switch(response.code) {
            case    0:
                    break;
            default:
        }
        return response.code;
    }
 
    @Override
    protected Api_FRIEND_AddrBookResultEntity_ArrayResp getResult(JSONObject json) {
    	Api_FRIEND_AddrBookResultEntity_ArrayResp r = null;
        try {
            // A deserialize failure is logged and yields null, so callers must test the result.
            r = Api_FRIEND_AddrBookResultEntity_ArrayResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_FRIEND_AddrBookResultEntity_ArrayResp deserialize failed.");
        }
        return r;
    }
}
