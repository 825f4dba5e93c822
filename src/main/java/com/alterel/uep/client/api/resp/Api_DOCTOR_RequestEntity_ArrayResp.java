/*
 * Wraps a list of request records under the key "value", turning each array element into a record
 * through the single-record deserialize and each record back through its serialize.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 返回参数
 */
public class Api_DOCTOR_RequestEntity_ArrayResp {
	/**
	 * 申请表集合
	 */
	public List<Api_DOCTOR_RequestEntity> value;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_RequestEntity_ArrayResp deserialize(String json) throws JSONException {
		Api_DOCTOR_RequestEntity_ArrayResp ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_RequestEntity_ArrayResp deserialize(JSONObject jsonObj) {
		Api_DOCTOR_RequestEntity_ArrayResp ret = null;
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_RequestEntity_ArrayResp();
			// optJSONArray returns null when "value" is missing or not an array, leaving the list
			// null; a present but empty array gives an empty list, and serialize keeps that
			// difference.
			JSONArray arrValue = jsonObj.optJSONArray("value");
			if (arrValue != null) {
				int size = arrValue.length();
				ret.value = new ArrayList<Api_DOCTOR_RequestEntity>(size);
				for (int i = 0; i < size; i++) {
					JSONObject jsonValue = arrValue.optJSONObject(i);
					// Elements that are not objects, or are empty objects, are skipped, so the
					// list can be shorter than the array; for example [{"requestId":1},{},5] gives
					// one entry.
					if (jsonValue != null && jsonValue.length() > 0) {
						ret.value.add(Api_DOCTOR_RequestEntity.deserialize(jsonValue));
					}
				}
			}
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		if (value != null) {
			JSONArray arrValue = new JSONArray();
			for (Api_DOCTOR_RequestEntity item : value) {
				// Null list entries are dropped from the output array.
				if (item != null) {
					arrValue.put(item.serialize());
				}
			}
			ret.put("value", arrValue);
		}
		return ret;
	}

}
