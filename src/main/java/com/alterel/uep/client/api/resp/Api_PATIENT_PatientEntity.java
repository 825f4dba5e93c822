/*
 * Holds a patient profile and converts it to and from a JSON object with the same key names.
 * deserialize(String) parses the text and hands the object to deserialize(JSONObject), which
 * copies each key into its field; serialize walks the fields in the same order to build a new
 * object. String fields and the features list are optional both ways, while numeric fields are
 * always written and read as 0 when absent. Each features entry is delegated to Api_KeyValuePair's
 * own deserialize and serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_PatientEntity {
	public long id;
	
	public String name;
	
	public String email;
	
	public int gender;
	
	public String telephone;
	
	public String cellphone;
	
	public String nick;
	
	public String province;
	
	public String city;
	
	public String addr;
	
	public String headImg;
	
	public String birthday;
	
	public int integral;
	
	public int height;
	
	public int weight;
	
	public int compassProgress;
	
	public String cancerPlants;
	
	//First diagnostic time
	public String firstCommentTime;
	
	//First diagnostic hospital
	public String firstCommentHospital;
	
	/**
	 * The JSON key used for this field in deserialize and serialize is the same literal as the
	 * field name; both strings must change together to keep reading and writing in step.
	 */
	public String firstoCmment;
	
	public String updateTime;
	
	public List<Api_KeyValuePair> features;
	
	public static Api_PATIENT_PatientEntity deserialize(String _text_) throws JSONException {
		// Null or empty text returns null without parsing; any other text that is not a JSON
		// object makes the JSONObject constructor throw JSONException.
		if (null != _text_ && !_text_.isEmpty()) {
			return deserialize(new JSONObject(_text_));
		}
		return null;
	}
	
	public static Api_PATIENT_PatientEntity deserialize(JSONObject _obj_) {
		// An object with no keys gives null rather than an instance of zeros.
		if (null == _obj_ || _obj_.length() <= 0) return null;
		
		Api_PATIENT_PatientEntity _v_ = new Api_PATIENT_PatientEntity();
		
		_v_.id = _obj_.optLong("id");
		
		// isNull is true for both a missing key and a JSON null, so either leaves the field null;
		// a non-string value such as 5 becomes the string "5" through optString.
		if (!_obj_.isNull("name")) {
			_v_.name = _obj_.optString("name", null);
		}
		
		if (!_obj_.isNull("email")) {
			_v_.email = _obj_.optString("email", null);
		}
		
		// Numeric fields use optInt or optLong, which return 0 when the key is missing or the
		// value is not numeric.
		_v_.gender = _obj_.optInt("gender");
		
		if (!_obj_.isNull("telephone")) {
			_v_.telephone = _obj_.optString("telephone", null);
		}
		
		if (!_obj_.isNull("cellphone")) {
			_v_.cellphone = _obj_.optString("cellphone", null);
		}
		
		if (!_obj_.isNull("nick")) {
			_v_.nick = _obj_.optString("nick", null);
		}
		
		if (!_obj_.isNull("province")) {
			_v_.province = _obj_.optString("province", null);
		}
		
		if (!_obj_.isNull("city")) {
			_v_.city = _obj_.optString("city", null);
		}
		
		if (!_obj_.isNull("addr")) {
			_v_.addr = _obj_.optString("addr", null);
		}
		
		if (!_obj_.isNull("headImg")) {
			_v_.headImg = _obj_.optString("headImg", null);
		}
		
		if (!_obj_.isNull("birthday")) {
			_v_.birthday = _obj_.optString("birthday", null);
		}
		
		_v_.integral = _obj_.optInt("integral");
		
		_v_.height = _obj_.optInt("height");
		
		_v_.weight = _obj_.optInt("weight");
		
		_v_.compassProgress = _obj_.optInt("compassProgress");
		
		if (!_obj_.isNull("cancerPlants")) {
			_v_.cancerPlants = _obj_.optString("cancerPlants", null);
		}
		
		if (!_obj_.isNull("firstCommentTime")) {
			_v_.firstCommentTime = _obj_.optString("firstCommentTime", null);
		}
		
		if (!_obj_.isNull("firstCommentHospital")) {
			_v_.firstCommentHospital = _obj_.optString("firstCommentHospital", null);
		}
		
		if (!_obj_.isNull("firstoCmment")) {
			_v_.firstoCmment = _obj_.optString("firstoCmment", null);
		}
		
		if (!_obj_.isNull("updateTime")) {
			_v_.updateTime = _obj_.optString("updateTime", null);
		}
		
		JSONArray array_features = _obj_.optJSONArray("features");
		
		// A features value that is not a JSON array leaves features null, not an empty list.
		if (array_features != null) {
			_v_.features = new ArrayList<Api_KeyValuePair>(array_features.length());
			for (int i = 0, len = array_features.length(); i < len; i++) {
				JSONObject array_array_features = array_features.optJSONObject(i);
				// Entries that are not objects, or are empty objects, are skipped, so the list can
				// be shorter than the array: [{"a":1}, null, {}] yields one element.
				if (array_array_features != null && array_array_features.length() > 0) {
					_v_.features.add(Api_KeyValuePair.deserialize(array_array_features));
				}
			}
		}
		
		return _v_;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject _obj_ = new JSONObject();
		
		_obj_.put("id", id);
		
		if(null != name) {
			_obj_.put("name", name);
		}
		
		if(null != email) {
			_obj_.put("email", email);
		}
		
		_obj_.put("gender", gender);
		
		if(null != telephone) {
			_obj_.put("telephone", telephone);
		}
		
		if(null != cellphone) {
			_obj_.put("cellphone", cellphone);
		}
		
		if(null != nick) {
			_obj_.put("nick", nick);
		}
		
		if(null != province) {
			_obj_.put("province", province);
		}
		
		if(null != city) {
			_obj_.put("city", city);
		}
		
		if(null != addr) {
			_obj_.put("addr", addr);
		}
		
		if(null != headImg) {
			_obj_.put("headImg", headImg);
		}
		
		if(null != birthday) {
			_obj_.put("birthday", birthday);
		}
		
		_obj_.put("integral", integral);
		
		_obj_.put("height", height);
		
		_obj_.put("weight", weight);
		
		_obj_.put("compassProgress", compassProgress);
		
		if(null != cancerPlants) {
			_obj_.put("cancerPlants", cancerPlants);
		}
		
		if(null != firstCommentTime) {
			_obj_.put("firstCommentTime", firstCommentTime);
		}
		
		if(null != firstCommentHospital) {
			_obj_.put("firstCommentHospital", firstCommentHospital);
		}
		
		if(null != firstoCmment) {
			_obj_.put("firstoCmment", firstoCmment);
		}
		
		if(null != updateTime) {
			_obj_.put("updateTime", updateTime);
		}
		
		// Null list entries are dropped; a null features field leaves the key out, while an empty
		// list writes [].
		if(null != features) {
			JSONArray array_features = new JSONArray();
			for (Api_KeyValuePair _i : features) {
				if (_i != null)
					array_features.put(_i.serialize());
			}
			_obj_.put("features", array_features);
		}
		
		return _obj_;
	}
}
