/*
 * Represents a group with its identity, display text, QR code details, flags and linked ids, and
 * converts it to and from a flat JSON object. deserialize reads every field independently, so
 * absent keys give 0 for numbers and null for text. serialize writes every numeric field and only
 * the non-null strings. A round trip therefore keeps all values but adds explicit zeros for
 * numbers that were missing.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_Session
{
	public long id;			// 群组Id
	public String name;			// 群名称
	public long createUserId;			// 创建人Id
	public int type;			// 0： 公开，1： 非公开
	public String notice;			// 公告
	public String intro;			// 群简介
	public String icon;			// 群图标
	public long relatedPatientId;			// 关联的患者Id
	public long createTime;			// 创建时间
	public long modifiedTime;			// 群成员信息变更的最新时间
	public int showTop;			// 0: 不置顶 1: 置顶
	public int messageDisturb;			// 0: 正常  1:消息免打扰
	public String qrCode;			// 二维码内容
	public String qrCodeUrl;			// 二维码URL
	public int isVerify;			// 0: 不需要验证 1：需要验证
	public int status;			// 状态 0：正常 1：已经删除
	public long relatedPnId;			// 关联的公众号Id
	public int chargeStatus;			// 救助进行中标志 0：收费圈子，1：非收费圈子 2：已完结 3：已关闭
	public String features;			// 扩展属性
	
	public static Api_SESSION_Session deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_Session deserialize(JSONObject jso)
	{
		// Null, empty text (via the other overload) or {} yields null, so a group with every field
		// at its default is never returned.
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_Session entity = new Api_SESSION_Session();

		entity.id = jso.optLong("id");		
		
		if (!jso.isNull("name")) entity.name = jso.optString("name", null);
		
		entity.createUserId = jso.optLong("createUserId");		
		
		entity.type = jso.optInt("type");		
		
		if (!jso.isNull("notice")) entity.notice = jso.optString("notice", null);
		
		if (!jso.isNull("intro")) entity.intro = jso.optString("intro", null);
		
		if (!jso.isNull("icon")) entity.icon = jso.optString("icon", null);
		
		entity.relatedPatientId = jso.optLong("relatedPatientId");		
		
		entity.createTime = jso.optLong("createTime");		
		
		// modifiedTime is read independently of createTime; nothing checks that one is not earlier
		// than the other.
		entity.modifiedTime = jso.optLong("modifiedTime");		
		
		entity.showTop = jso.optInt("showTop");		
		
		entity.messageDisturb = jso.optInt("messageDisturb");		
		
		if (!jso.isNull("qrCode")) entity.qrCode = jso.optString("qrCode", null);
		
		if (!jso.isNull("qrCodeUrl")) entity.qrCodeUrl = jso.optString("qrCodeUrl", null);
		
		// Flag fields such as isVerify, showTop and status are copied as plain ints without range
		// checks, so a 5 is kept as 5.
		entity.isVerify = jso.optInt("isVerify");		
		
		entity.status = jso.optInt("status");		
		
		entity.relatedPnId = jso.optLong("relatedPnId");		
		
		entity.chargeStatus = jso.optInt("chargeStatus");		
		
		// features is read as text; if the JSON holds a nested object there, optString yields that
		// object's JSON text.
		if (!jso.isNull("features")) entity.features = jso.optString("features", null);
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		jso.put("id", id);
		
		if (name != null) jso.put("name", name);
		
		jso.put("createUserId", createUserId);
		
		jso.put("type", type);
		
		if (notice != null) jso.put("notice", notice);
		
		if (intro != null) jso.put("intro", intro);
		
		if (icon != null) jso.put("icon", icon);
		
		jso.put("relatedPatientId", relatedPatientId);
		
		jso.put("createTime", createTime);
		
		jso.put("modifiedTime", modifiedTime);
		
		jso.put("showTop", showTop);
		
		jso.put("messageDisturb", messageDisturb);
		
		if (qrCode != null) jso.put("qrCode", qrCode);
		
		if (qrCodeUrl != null) jso.put("qrCodeUrl", qrCodeUrl);
		
		jso.put("isVerify", isVerify);
		
		jso.put("status", status);
		
		jso.put("relatedPnId", relatedPnId);
		
		jso.put("chargeStatus", chargeStatus);
		
		if (features != null) jso.put("features", features);
		
		return jso;
	}
}
