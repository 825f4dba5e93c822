/*
 * Converts basic team information to and from a JSONObject; it carries the same scalar keys as the
 * team record, without the doctors list and with a dateTime added.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 专家团队基本信息实体
 */
public class Api_DOCTOR_TeamInfoEntity {
	/**
	 * id
	 */
	public long id;

	/**
	 * 图像路径
	 */
	public String image;

	/**
	 * 大图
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
	 * 时间戳
	 */
	public long dateTime;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamInfoEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_TeamInfoEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_TeamInfoEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_TeamInfoEntity ret = null;
		// Returns null for null or empty input; id and dateTime default to 0 when missing.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_TeamInfoEntity();
			ret.id = jsonObj.optLong("id");
			// Each string is set only when its key holds a non-null value; otherwise it stays
			// null.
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
		// id and dateTime are always written; a null image, bannerImg, title or content is left
		// out instead of being written as JSON null.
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
		ret.put("dateTime", dateTime);
		return ret;
	}

}
