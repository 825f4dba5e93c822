/*
 * Holds one group's basic record and maps it to and from a flat JSON object with the same key
 * names. The record covers the name, type, creator and related user ids, descriptive text, member
 * counts, QR code fields and two timestamps. The string overload parses the text and passes it to
 * the JSONObject overload, and serialize writes the same keys back. Numbers default to 0 and are
 * always written, while strings are skipped when null and stay null when absent.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 *  群组信息
 * 
 *
 */
public class Api_FRIEND_FriendGroupBaseEntity {

	public Api_FRIEND_FriendGroupBaseEntity() {
	}

	/**
	 * id
	 */
	public long id;

	/**
	 * 群名
	 */
	public String groupName;

	/**
	 * 群组类型
	 */
	public int type;

	/**
	 * 创建人
	 */
	public long createUserId;

	/**
	 * 关联的ID
	 */
	public long relatedUserId;

	/**
	 * 群头像
	 */
	public String groupHead;

	/**
	 * 群简介
	 */
	public String groupIntroduction;

	/**
	 * 群公告
	 */
	public String notice;

	/**
	 * 人数
	 */
	public int totalNumber;

	/**
	 * 患者人数
	 */
	public int patientTotalNumber;

	/**
	 * 群组二维码
	 */
	public String groupQrCode;

	/**
	 * 群组二维码显示url
	 */
	public String qrCodeUrl;

	/**
	 * 创建时间
	 */
	public long gmtCreate;

	/**
	 * 最后修改时间
	 */
	public long gmtModified;

	/**
	 * Null or empty text returns null. Malformed text makes the JSONObject constructor throw
	 * JSONException.
	 */
	public static Api_FRIEND_FriendGroupBaseEntity deserialize(String json)
			throws JSONException {
		if (json == null || json.isEmpty())
			return null;
		JSONObject jb = new JSONObject(json);
		return deserialize(jb);
	}

	public static Api_FRIEND_FriendGroupBaseEntity deserialize(JSONObject jb) {
		// An empty object {} yields null, so callers get either null or a populated instance.
		if (jb == null || jb.length() <= 0)
			return null;
		Api_FRIEND_FriendGroupBaseEntity jo = new Api_FRIEND_FriendGroupBaseEntity();

		// optLong returns 0 for a missing id, so absence cannot be told apart from 0. type,
		// createUserId and relatedUserId below behave the same way.
		jo.id = jb.optLong("id");
		// isNull is true for a missing key or JSON null, and either case leaves groupName null. A
		// non-string value is turned into text by optString.
		if (!jb.isNull("groupName")) {
			jo.groupName = jb.optString("groupName", null);
		} // end of groupName

		jo.type = jb.optInt("type");

		jo.createUserId = jb.optLong("createUserId");

		jo.relatedUserId = jb.optLong("relatedUserId");
		if (!jb.isNull("groupHead")) {
			jo.groupHead = jb.optString("groupHead", null);
		} // end of groupHead
		if (!jb.isNull("groupIntroduction")) {
			jo.groupIntroduction = jb.optString("groupIntroduction", null);
		} // end of groupIntroduction
		if (!jb.isNull("notice")) {
			jo.notice = jb.optString("notice", null);
		} // end of notice

		// Both counts are copied as sent and default to 0. Nothing checks them against each other
		// or against any member list.
		jo.totalNumber = jb.optInt("totalNumber");

		jo.patientTotalNumber = jb.optInt("patientTotalNumber");
		if (!jb.isNull("groupQrCode")) {
			jo.groupQrCode = jb.optString("groupQrCode", null);
		} // end of groupQrCode
		if (!jb.isNull("qrCodeUrl")) {
			jo.qrCodeUrl = jb.optString("qrCodeUrl", null);
		} // end of qrCodeUrl

		// Both timestamps default to 0 when absent.
		jo.gmtCreate = jb.optLong("gmtCreate");

		jo.gmtModified = jb.optLong("gmtModified");
		return jo;
	}// end method

	public JSONObject serialize() throws JSONException {
		JSONObject jo = new JSONObject();
		// Numeric fields are always put, so the output is never empty and reads back as non-null.
		jo.put("id", this.id);
		// Null strings are left out rather than written as JSON null. deserialize treats a missing
		// key and a JSON null the same way.
		if (this.groupName != null) {
			jo.put("groupName", this.groupName);
		} // end of this.groupName != null
		jo.put("type", this.type);
		jo.put("createUserId", this.createUserId);
		jo.put("relatedUserId", this.relatedUserId);
		if (this.groupHead != null) {
			jo.put("groupHead", this.groupHead);
		} // end of this.groupHead != null
		if (this.groupIntroduction != null) {
			jo.put("groupIntroduction", this.groupIntroduction);
		} // end of this.groupIntroduction != null
		if (this.notice != null) {
			jo.put("notice", this.notice);
		} // end of this.notice != null
		jo.put("totalNumber", this.totalNumber);
		jo.put("patientTotalNumber", this.patientTotalNumber);
		if (this.groupQrCode != null) {
			jo.put("groupQrCode", this.groupQrCode);
		} // end of this.groupQrCode != null
		if (this.qrCodeUrl != null) {
			jo.put("qrCodeUrl", this.qrCodeUrl);
		} // end of this.qrCodeUrl != null
		jo.put("gmtCreate", this.gmtCreate);
		jo.put("gmtModified", this.gmtModified);
		return jo;
	} // end of serialize

}
