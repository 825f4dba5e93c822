/*
 * Builds a "wx.createUserGroup" call from a group name and reads the reply into an Api_WX_Group.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_WX_Group;

import org.json.JSONObject;

public class Wx_CreateUserGroup extends BaseRequest<Api_WX_Group> {					// 构造函数
	public Wx_CreateUserGroup(String groupName) {
		super("wx.createUserGroup", 536870912);

		try
		{
			// The name is stored as given. Any failure while storing it becomes LocalException
			// code 1020.
			params.put("groupName", groupName);
		}
		catch (Exception e)
		{
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError()
	{
		final int code = response.code;
		switch (code)
		{
		default:
			return code;
		}
	}

	@Override
	protected Api_WX_Group getResult(JSONObject _json)
	{
		try
		{
			return Api_WX_Group.deserialize(_json);
		}
		catch (Exception e)
		{
			logger.error(e, "Api_WX_Group deserialize failed.");
		}
		
		// A deserialize failure is logged, and null is returned instead of a group.
		return null;
	}
}
