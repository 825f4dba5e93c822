/*
 * Builds "msg.deleteMessage" from an array of message ids, sent as one JSON array string, and
 * decodes the reply as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @param msgId    type:long[]
 */
public class Msg_DeleteMessage extends BaseRequest<Api_BoolResp> {
     public Msg_DeleteMessage(long[] msgId) {
		super("msg.deleteMessage", 8192);
		try {
			// Ids are copied in order, so {5, 9} is sent as "[5,9]"; a null array and an empty
			// array both send "[]".
			JSONArray ary = new JSONArray();
			if(null != msgId){
				for(long v: msgId){
    					ary.put(v);
    				}
			}
				params.put("msgId", ary.toString());
			
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Every code passes through unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // When decoding fails, the error is logged and null is returned.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
