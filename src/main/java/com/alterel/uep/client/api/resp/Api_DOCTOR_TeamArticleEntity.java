/*
 * Converts an article record between a JSONObject and public fields through two static deserialize
 * overloads and an instance serialize. id, type and dateTime are numbers, while title, image,
 * features, description and author are optional strings.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * article
 */
public class Api_DOCTOR_TeamArticleEntity {
	/**
	 * id
	 */
	public long id;

	/**
	 * 文章主题
	 */
	public String title;

	/**
	 * 图片路径
	 */
	public String image;

	/**
	 * 文章特点
	 */
	public String features;

	/**
	 * 文章描述
	 */
	public String description;

	/**
	 * 作者
	 */
	public String author;

	/**
	 * 文章类型
	 */
	public int type;

	/**
	 * 时间
	 */
	public long dateTime;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamArticleEntity deserialize(String json) throws JSONException {
		// Null or empty text returns null without parsing; invalid JSON throws JSONException.
		Api_DOCTOR_TeamArticleEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamArticleEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_TeamArticleEntity ret = null;
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_TeamArticleEntity();
			ret.id = jsonObj.optLong("id");
			// A missing key and JSON null both leave the field null; the same guard protects each
			// string field.
			if (!jsonObj.isNull("title")) {
				ret.title = jsonObj.optString("title", null);
			}
			if (!jsonObj.isNull("image")) {
				ret.image = jsonObj.optString("image", null);
			}
			if (!jsonObj.isNull("features")) {
				ret.features = jsonObj.optString("features", null);
			}
			if (!jsonObj.isNull("description")) {
				ret.description = jsonObj.optString("description", null);
			}
			if (!jsonObj.isNull("author")) {
				ret.author = jsonObj.optString("author", null);
			}
			// type and dateTime become 0 when absent or not numeric.
			ret.type = jsonObj.optInt("type");
			ret.dateTime = jsonObj.optLong("dateTime");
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
		// Strings are written only when non-null, so the output keys depend on which fields were
		// set, while numbers are always written.
		if (title != null) {
			ret.put("title", title);
		}
		if (image != null) {
			ret.put("image", image);
		}
		if (features != null) {
			ret.put("features", features);
		}
		if (description != null) {
			ret.put("description", description);
		}
		if (author != null) {
			ret.put("author", author);
		}
		ret.put("type", type);
		ret.put("dateTime", dateTime);
		return ret;
	}

}
