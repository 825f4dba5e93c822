/*
 * Builds the doctor.getFriends call, which takes no required parameter. setFriendGroupId and
 * setUserType each add one optional value to params as decimal text, and getResult maps the reply
 * JSON to an Api_DOCTOR_User_ArrayResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;

import org.json.JSONObject;

public class Doctor_GetFriends extends BaseRequest<Api_DOCTOR_User_ArrayResp> {

	/**
	 * 获取医生的好友列表
	 */
	public Doctor_GetFriends() {
		super("doctor.getFriends", 8192);
	}
	
	/**
	 * 设置 long friendGroupId 好友分组ID
	 * @param	friendGroupId 好友分组ID
	 */
	public void setFriendGroupId(long friendGroupId) {
		try {
			// A group id of 42 is stored under "friendGroupId" as the string "42".
			params.put("friendGroupId", String.valueOf(friendGroupId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	/**
	 * 设置 int userType 用户类型
	 * @param	userType 用户类型
	 */
	public void setUserType(int userType) {
		try {
			params.put("userType", String.valueOf(userType));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
					
			default:
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_User_ArrayResp getResult(JSONObject jsonObject) {
		Api_DOCTOR_User_ArrayResp resp = null;
		try {
			// If deserialize throws, the error is logged and null is returned instead of a
			// response, so callers must check for null.
			resp = Api_DOCTOR_User_ArrayResp.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_User_ArrayResp deserialize failed.");
		}
		return resp;
	}
}
