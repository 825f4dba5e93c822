/*
 * Wraps a list of article records under the key "value", turning each array element into an
 * article through its deserialize and each article back through its serialize.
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
public class Api_DOCTOR_TeamArticleEntity_ArrayResp {
	/**
	 * 文章集合
	 */
	public List<Api_DOCTOR_TeamArticleEntity> value;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamArticleEntity_ArrayResp deserialize(String json) throws JSONException {
		Api_DOCTOR_TeamArticleEntity_ArrayResp ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamArticleEntity_ArrayResp deserialize(JSONObject jsonObj) {
		Api_DOCTOR_TeamArticleEntity_ArrayResp ret = null;
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_TeamArticleEntity_ArrayResp();
			JSONArray arrValue = jsonObj.optJSONArray("value");
			// A missing or non-array "value" leaves the list null, which differs from an empty
			// list; serialize writes "value" only for a non-null list.
			if (arrValue != null) {
				int size = arrValue.length();
				ret.value = new ArrayList<Api_DOCTOR_TeamArticleEntity>(size);
				for (int i = 0; i < size; i++) {
					JSONObject jsonValue = arrValue.optJSONObject(i);
					// Non-object or empty-object elements are skipped; for example, an array of
					// three whose second element is {} gives a two-entry list.
					if (jsonValue != null && jsonValue.length() > 0) {
						ret.value.add(Api_DOCTOR_TeamArticleEntity.deserialize(jsonValue));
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
			for (Api_DOCTOR_TeamArticleEntity item : value) {
				// Null entries are left out, so the output array can be shorter than the list.
				if (item != null) {
					arrValue.put(item.serialize());
				}
			}
			ret.put("value", arrValue);
		}
		return ret;
	}

}
