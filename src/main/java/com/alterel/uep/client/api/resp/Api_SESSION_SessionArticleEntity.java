/*
 * Represents one article in a group, with title, author, summary, image, classification, content
 * and timestamps. Each field maps to a same-named JSON key. Number fields default to 0 and strings
 * to null when their key is absent.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_SessionArticleEntity
{
	public long id;			//公告Id
	public String title;			//公告标题
	public String author;			//作者
	public String desc;			//简介
	public String imageUrl;			//图片URL
	public int type;			//0：不确定 1：原创 2：转载
	public String classify;			//文章分类
	public long modifiedTime;			//更新时间
	public String content;			//内容
	/**
	 * sessionId is read and written like the other numeric fields, so it is always present in the
	 * serialized output.
	 */
	public long sessionId;
	
	public static Api_SESSION_SessionArticleEntity deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_SessionArticleEntity deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_SessionArticleEntity entity = new Api_SESSION_SessionArticleEntity();

		entity.id = jso.optLong("id");		
		
		if (!jso.isNull("title")) entity.title = jso.optString("title", null);
		
		if (!jso.isNull("author")) entity.author = jso.optString("author", null);
		
		// An empty string in the JSON is kept as "" rather than null, since only absent or null
		// keys are skipped.
		if (!jso.isNull("desc")) entity.desc = jso.optString("desc", null);
		
		if (!jso.isNull("imageUrl")) entity.imageUrl = jso.optString("imageUrl", null);
		
		entity.type = jso.optInt("type");		
		
		if (!jso.isNull("classify")) entity.classify = jso.optString("classify", null);
		
		entity.modifiedTime = jso.optLong("modifiedTime");		
		
		if (!jso.isNull("content")) entity.content = jso.optString("content", null);
		
		entity.sessionId = jso.optLong("sessionId");		
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		jso.put("id", id);
		
		if (title != null) jso.put("title", title);
		
		if (author != null) jso.put("author", author);
		
		if (desc != null) jso.put("desc", desc);
		
		if (imageUrl != null) jso.put("imageUrl", imageUrl);
		
		jso.put("type", type);
		
		if (classify != null) jso.put("classify", classify);
		
		jso.put("modifiedTime", modifiedTime);
		
		// content is written only when non-null, so an article without body text omits the key
		// entirely.
		if (content != null) jso.put("content", content);
		
		jso.put("sessionId", sessionId);
		
		return jso;
	}
}
