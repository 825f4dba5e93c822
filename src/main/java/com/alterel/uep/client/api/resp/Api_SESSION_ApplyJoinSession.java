/*
 * Carries one group-join application record, combining group details with the applicant's message,
 * date and status. It maps that record field by field to and from a flat JSON object. Long ids and
 * dates and int codes are read with optLong and optInt, so a missing or non-numeric value becomes
 * 0. Text fields stay null unless they are present and non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_ApplyJoinSession
{
	public long id;			// 数据库主键
	public long sessionId;			// 群组Id
	public String name;			// 群名称
	public long createUserId;			// 创建人Id
	public String createUsername;			// 创建人名字
	public int type;			// 0： 公开，1： 非公开
	public String notice;			// 公告
	public String intro;			// 群简介
	public String icon;			// 群图标
	public long relatedPatientId;			// 关联的患者Id
	public long createDate;			// 创建时间
	public int status;			// 0：已加入 1: 邀请未接受，2：邀请已拒绝，3：已过期, 4：申请未通过审核，5：等待加群审核
	public String applyMsg;			// 申请信息
	public long applyDate;			// 申请时间
	
	public static Api_SESSION_ApplyJoinSession deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_ApplyJoinSession deserialize(JSONObject jso)
	{
		// Returns null for null or empty input, including {}, so an all-default record is never
		// produced from an empty object.
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_ApplyJoinSession entity = new Api_SESSION_ApplyJoinSession();

		entity.id = jso.optLong("id");		
		
		entity.sessionId = jso.optLong("sessionId");		
		
		if (!jso.isNull("name")) entity.name = jso.optString("name", null);
		
		entity.createUserId = jso.optLong("createUserId");		
		
		if (!jso.isNull("createUsername")) entity.createUsername = jso.optString("createUsername", null);
		
		entity.type = jso.optInt("type");		
		
		if (!jso.isNull("notice")) entity.notice = jso.optString("notice", null);
		
		if (!jso.isNull("intro")) entity.intro = jso.optString("intro", null);
		
		if (!jso.isNull("icon")) entity.icon = jso.optString("icon", null);
		
		entity.relatedPatientId = jso.optLong("relatedPatientId");		
		
		entity.createDate = jso.optLong("createDate");		
		
		// status is copied as a raw int with no range check, so a value outside the codes listed
		// on the field passes through unchanged.
		entity.status = jso.optInt("status");		
		
		if (!jso.isNull("applyMsg")) entity.applyMsg = jso.optString("applyMsg", null);
		
		entity.applyDate = jso.optLong("applyDate");		
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		// Numeric fields are written unconditionally, so a record read from JSON that lacked
		// createDate serializes with createDate 0 instead of omitting it.
		jso.put("id", id);
		
		jso.put("sessionId", sessionId);
		
		if (name != null) jso.put("name", name);
		
		jso.put("createUserId", createUserId);
		
		if (createUsername != null) jso.put("createUsername", createUsername);
		
		jso.put("type", type);
		
		if (notice != null) jso.put("notice", notice);
		
		if (intro != null) jso.put("intro", intro);
		
		if (icon != null) jso.put("icon", icon);
		
		jso.put("relatedPatientId", relatedPatientId);
		
		jso.put("createDate", createDate);
		
		jso.put("status", status);
		
		if (applyMsg != null) jso.put("applyMsg", applyMsg);
		
		jso.put("applyDate", applyDate);
		
		return jso;
	}
}
