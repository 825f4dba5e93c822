/*
 * Builds the friend.request call, whose parameters all come from four optional setters, and reads
 * a boolean reply. Each setter writes one named entry into the inherited params as text. The
 * request therefore carries only the values whose setters were called before it is used.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
* 申请添加好友
*/
public class Friend_Request extends BaseRequest<Api_BoolResp>{
	public Friend_Request(){
		// No parameters are added here, so any value the call needs has to come from the setters.
		super("friend.request", 8192);
	
	}
	
	public void setReqUserId(long reqUserId){
	   try {
		   // The id is sent as decimal text; a put failure becomes LocalException with
		   // SERIALIZE_ERROR and 1020.
		   params.put("reqUserId", String.valueOf(reqUserId));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 被申请人手机号
	 */
	public void setPhoneNumber(String phoneNumber){
	   try {
		   // The number is kept as a String, so leading zeros or a plus sign pass through
		   // unchanged.
		   params.put("phoneNumber", phoneNumber);
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	/**
	 * 添加方式
	 */
	public void setType(int type){
	   try {
		   // type is stored as decimal text, and its allowed values are not checked here.
		   params.put("type", String.valueOf(type));
    	} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
    	}
	}
	
	public void setDetail(String detail){
	   try {
		   params.put("detail", detail);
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
            // A deserialize failure is logged and swallowed, so the caller sees null.
            r = Api_BoolResp.deserialize(json);
        } catch(Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return r;
    }
}
