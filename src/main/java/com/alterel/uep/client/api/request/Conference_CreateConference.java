/*
 * Builds the conference.createConference call: the constructor turns a list of invited-user
 * entities into one JSON array string, and setters add the optional conferenceName, voicemode,
 * type and orderId keys. The boolean reply is deserialized in getResult, which returns null if
 * that fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Conference_CreateConference extends BaseRequest<Api_BoolResp> {

	public Conference_CreateConference(List<Api_CONFERENCE_InvitedUserEntity> list) 
	{
		super("conference.createConference" , 8192);
		try {
			JSONArray list_objs = new JSONArray();
			// A null list is not an error: it leaves the array empty, so the list parameter
			// becomes the text "[]".
			if(list != null){
				for(Api_CONFERENCE_InvitedUserEntity item : list){
					// Null entries are skipped, so a list of three users with one null yields a
					// two-element array.
					if(item != null){
						list_objs.put(item.serialize());
					}
				}
			}
			// The array goes into params as its JSON text, the same string form used for every
			// other value here.
			params.put("list", list_objs.toString());
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

	public int handleError() 
	{
		switch(response.code)
		{

		default:
			return response.code;
		}
	}
	
	@Override
	protected Api_BoolResp getResult(JSONObject array) 
	{
		Api_BoolResp result = null; 
		try{
			result = Api_BoolResp.deserialize(array);
		}
		catch (Exception e)
		{
			logger.error(e , "Api_BoolResp deserialize failed.");
		} 
		return result;
	}
	/**
	 * @param conferenceName 会议主题
	 */
	public void setConferenceName(String conferenceName) 
	{
		try {
			params.put("conferenceName", conferenceName);
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}
	/**
	 * @param voicemode 语言模式
	 */
	public void setVoicemode(int voicemode) 
	{
		try {
			// Numeric setters store decimal text, so voicemode 1 becomes "1".
			params.put("voicemode", String.valueOf(voicemode));
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}
	/**
	 * @param type 加入方式
	 */
	public void setType(int type) 
	{
		try {
			params.put("type", String.valueOf(type));
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}
	/**
	 * @param orderId 订单Id
	 */
	public void setOrderId(long orderId) 
	{
		try {
			params.put("orderId", String.valueOf(orderId));
		} catch (Exception e) {
			throw new LocalException(e , "SERIALIZE_ERROR" , 1020);
		}
	}

}
