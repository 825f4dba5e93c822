/*
 * Invites users into an existing conference through conference.invitJoinConf: the constructor
 * stores the conference id and serializes the invited-user list, and getResult reads a boolean
 * response.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Conference_InvitJoinConf extends BaseRequest<Api_BoolResp> {

	public Conference_InvitJoinConf(long confId, List<Api_CONFERENCE_InvitedUserEntity> list) 
	{
		super("conference.invitJoinConf" , 8192);
		try {
			params.put("confId", String.valueOf(confId));
			JSONArray list_objs = new JSONArray();
			// A null list gives "[]" and null entries are dropped, so invitees [a, null, b]
			// serialize to a two-element array.
			if(list != null){
				for(Api_CONFERENCE_InvitedUserEntity item : list){
					if(item != null){
						list_objs.put(item.serialize());
					}
				}
			}
			// Both keys are stored in the same try block, so a serialize() failure on any entry
			// aborts construction with LocalException.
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
}
