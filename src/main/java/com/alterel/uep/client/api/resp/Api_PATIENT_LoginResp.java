/*
 * Reads a login reply's token, expiry, user id and CSRF token from JSON and writes them back. The
 * two strings are optional in both directions, while expire and userId are always written and read
 * as 0 when absent.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_LoginResp {
	public String token;
	
	public long expire;
	
	public long userId;
	
	public String csrfToken;
	
	public static Api_PATIENT_LoginResp deserialize(String _text_) throws JSONException {
		if (null != _text_ && !_text_.isEmpty()) {
			return deserialize(new JSONObject(_text_));
		}
		return null;
	}
	
	public static Api_PATIENT_LoginResp deserialize(JSONObject _obj_) {
		if (null == _obj_ || _obj_.length() <= 0) return null;
		
		Api_PATIENT_LoginResp _v_ = new Api_PATIENT_LoginResp();
		
		if (!_obj_.isNull("token")) {
			_v_.token = _obj_.optString("token", null);
		}
		
		// optLong gives 0 when the key is missing or not numeric, so a 0 here cannot be told apart
		// from an absent expire.
		_v_.expire = _obj_.optLong("expire");
		
		_v_.userId = _obj_.optLong("userId");
		
		if(!_obj_.isNull("csrfToken")) {
			_v_.csrfToken = _obj_.optString("csrfToken", null);
		}
		
		return _v_;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject _obj_ = new JSONObject();
		
		if(null != token) {
			_obj_.put("token", token);
		}
		
		_obj_.put("expire", expire);
		
		_obj_.put("userId", userId);
		
		if(null != csrfToken) {
			_obj_.put("csrfToken", csrfToken);
		}
		
		return _obj_;
	}
}
