/*
 * Wraps a list of patient requests found under the JSON key "value", deserializing each element
 * through Api_PATIENT_PatientRequestEntity and serializing them back into an array under the same
 * key.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_PatientRequestEntity_ArrayResp {
	public List<Api_PATIENT_PatientRequestEntity> value;
	
	public static Api_PATIENT_PatientRequestEntity_ArrayResp deserialize(String _text_) throws JSONException {
		if (null != _text_ && !_text_.isEmpty()) {
			return deserialize(new JSONObject(_text_));
		}
		return null;
	}
	
	public static Api_PATIENT_PatientRequestEntity_ArrayResp deserialize(JSONObject _obj_) {
		if (null == _obj_ || _obj_.length() <= 0) return null;
		
		Api_PATIENT_PatientRequestEntity_ArrayResp _v_ = new Api_PATIENT_PatientRequestEntity_ArrayResp();
		
		JSONArray array_value = _obj_.optJSONArray("value");
		
		// A missing or non-array "value" leaves the list null rather than empty.
		if (array_value != null) {
			_v_.value = new ArrayList<Api_PATIENT_PatientRequestEntity>(array_value.length());
			for (int i = 0, len = array_value.length(); i < len; i++) {
				JSONObject array_array_value = array_value.optJSONObject(i);
				// Non-object and empty-object elements are skipped, so [{"id":1}, null, {}] yields
				// a one-element list and positions can shift relative to the JSON array.
				if (array_array_value != null && array_array_value.length() > 0) {
					_v_.value.add(Api_PATIENT_PatientRequestEntity.deserialize(array_array_value));
				}
			}
		}
		
		return _v_;
	}
	
	public JSONObject serialize() throws JSONException {
	    JSONObject _obj_ = new JSONObject();
	    
	    if(null != value) {
	        JSONArray array_value = new JSONArray();
	        for (Api_PATIENT_PatientRequestEntity _i : value) {
	            // Null list entries are left out of the output array, so its length can be less
	            // than the list's size.
	            if (_i != null)
	                array_value.put(_i.serialize());
	        }
	        _obj_.put("value", array_value);
	    }
	    
	    return _obj_;
	}
}
