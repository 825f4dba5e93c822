/*
 * Converts an expert team, with id, image, bannerImg, title, content and a list of doctor records,
 * to and from a JSONObject. The doctors array is handled element by element through
 * Api_DOCTOR_DrInfoEntity's deserialize and serialize. Scalar fields follow the same pattern:
 * numbers are always written, and strings only when non-null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家团队实体
 */
public class Api_DOCTOR_TeamEntity {
	/**
	 * id
	 */
	public long id;

	/**
	 * 图像路径
	 */
	public String image;

	/**
	 * 大图地址
	 */
	public String bannerImg;

	/**
	 * 主题
	 */
	public String title;

	/**
	 * 内容
	 */
	public String content;

	/**
	 * 专家医生
	 */
	public List<Api_DOCTOR_DrInfoEntity> doctors;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_TeamEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_TeamEntity ret = null;
		// Null or {} input yields null instead of an empty team.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_TeamEntity();
			ret.id = jsonObj.optLong("id");
			if (!jsonObj.isNull("image")) {
				ret.image = jsonObj.optString("image", null);
			}
			if (!jsonObj.isNull("bannerImg")) {
				ret.bannerImg = jsonObj.optString("bannerImg", null);
			}
			if (!jsonObj.isNull("title")) {
				ret.title = jsonObj.optString("title", null);
			}
			if (!jsonObj.isNull("content")) {
				ret.content = jsonObj.optString("content", null);
			}
			// When "doctors" is missing or not an array the list stays null; otherwise the list is
			// sized to the array length even if some elements are skipped.
			JSONArray arrDoctors = jsonObj.optJSONArray("doctors");
			if (arrDoctors != null) {
				int size = arrDoctors.length();
				ret.doctors = new ArrayList<Api_DOCTOR_DrInfoEntity>(size);
				for (int i = 0; i < size; i++) {
					JSONObject jsonDoctors = arrDoctors.optJSONObject(i);
					// Non-object and empty-object elements are dropped, so list indexes need not
					// match array indexes.
					if (jsonDoctors != null && jsonDoctors.length() > 0) {
						ret.doctors.add(Api_DOCTOR_DrInfoEntity.deserialize(jsonDoctors));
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
		ret.put("id", id);
		if (image != null) {
			ret.put("image", image);
		}
		if (bannerImg != null) {
			ret.put("bannerImg", bannerImg);
		}
		if (title != null) {
			ret.put("title", title);
		}
		if (content != null) {
			ret.put("content", content);
		}
		// A null list omits "doctors", while an empty list writes an empty array, keeping the
		// difference seen on input.
		if (doctors != null) {
			JSONArray arrDoctors = new JSONArray();
			for (Api_DOCTOR_DrInfoEntity item : doctors) {
				if (item != null) {
					arrDoctors.put(item.serialize());
				}
			}
			ret.put("doctors", arrDoctors);
		}
		return ret;
	}

}
