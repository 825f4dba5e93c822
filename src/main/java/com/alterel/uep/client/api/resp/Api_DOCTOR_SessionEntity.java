/*
 * Converts a conversation session record between JSON and public fields. deserialize(String)
 * parses text and defers to deserialize(JSONObject), and serialize rebuilds a JSONObject under the
 * same keys. Ints and longs are always read, defaulting to 0, and always written. Strings are read
 * only when present and non-null, and written only when non-null. The QR scan result passes a
 * possibly null optJSONObject result into the JSONObject overload, which answers null with null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 会话表
 */
public class Api_DOCTOR_SessionEntity {
	/**
	 * ID
	 */
	public long id;

	/**
	 * 名称
	 */
	public String name;

	/**
	 * 创建者用户ID
	 */
	public long createUserId;

	/**
	 * 会话类型
	 */
	public int type;

	/**
	 * 公告
	 */
	public String notice;

	/**
	 * 介绍
	 */
	public String intro;

	/**
	 * 图标
	 */
	public String icon;

	/**
	 * 关联的患者ID
	 */
	public long relatedPatientId;

	/**
	 * 创建时间
	 */
	public long createTime;

	/**
	 * 修改时间
	 */
	public long modifiedTime;

	/**
	 * 是否置顶
	 */
	public int showTop;

	/**
	 * 免打扰
	 */
	public int messageDisturb;

	/**
	 * 二维码
	 */
	public String qrCode;

	/**
	 * 二维码指向的URL
	 */
	public String qrCodeUrl;

	/**
	 * 是否经过校验
	 */
	public int isVerify;

	/**
	 * 状态
	 */
	public int status;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_SessionEntity deserialize(String json) throws JSONException {
		// Null or empty text gives null; malformed text throws JSONException from the JSONObject
		// constructor.
		Api_DOCTOR_SessionEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_SessionEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_SessionEntity ret = null;
		// Both null and {} give null, which lets a caller pass an optJSONObject result straight
		// in.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_SessionEntity();
			ret.id = jsonObj.optLong("id");
			if (!jsonObj.isNull("name")) {
				ret.name = jsonObj.optString("name", null);
			}
			ret.createUserId = jsonObj.optLong("createUserId");
			ret.type = jsonObj.optInt("type");
			if (!jsonObj.isNull("notice")) {
				ret.notice = jsonObj.optString("notice", null);
			}
			if (!jsonObj.isNull("intro")) {
				ret.intro = jsonObj.optString("intro", null);
			}
			if (!jsonObj.isNull("icon")) {
				ret.icon = jsonObj.optString("icon", null);
			}
			ret.relatedPatientId = jsonObj.optLong("relatedPatientId");
			ret.createTime = jsonObj.optLong("createTime");
			ret.modifiedTime = jsonObj.optLong("modifiedTime");
			// showTop, messageDisturb, isVerify and status are plain ints that default to 0 when
			// absent; no range is checked here.
			ret.showTop = jsonObj.optInt("showTop");
			ret.messageDisturb = jsonObj.optInt("messageDisturb");
			// qrCode and qrCodeUrl are read independently, so either may be set without the other.
			if (!jsonObj.isNull("qrCode")) {
				ret.qrCode = jsonObj.optString("qrCode", null);
			}
			if (!jsonObj.isNull("qrCodeUrl")) {
				ret.qrCodeUrl = jsonObj.optString("qrCodeUrl", null);
			}
			ret.isVerify = jsonObj.optInt("isVerify");
			ret.status = jsonObj.optInt("status");
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		// Zero-valued numbers are still written; for example a session parsed from
		// {"id":9,"name":"a"} serializes with createUserId, type, createTime and the other numeric
		// keys as 0.
		ret.put("id", id);
		if (name != null) {
			ret.put("name", name);
		}
		ret.put("createUserId", createUserId);
		ret.put("type", type);
		if (notice != null) {
			ret.put("notice", notice);
		}
		if (intro != null) {
			ret.put("intro", intro);
		}
		if (icon != null) {
			ret.put("icon", icon);
		}
		ret.put("relatedPatientId", relatedPatientId);
		ret.put("createTime", createTime);
		ret.put("modifiedTime", modifiedTime);
		ret.put("showTop", showTop);
		ret.put("messageDisturb", messageDisturb);
		if (qrCode != null) {
			ret.put("qrCode", qrCode);
		}
		if (qrCodeUrl != null) {
			ret.put("qrCodeUrl", qrCodeUrl);
		}
		ret.put("isVerify", isVerify);
		ret.put("status", status);
		return ret;
	}

}
