/*
 * Holds paging parameters for a group query: a session id, a starting id, a page size and a
 * current page. All four are numeric and map one-to-one to JSON keys.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

 public class Api_SESSION_PagingQuery
{
	public long sessionId;			//所属公众号Id
	public long id;			//递增Id，从0开始
	public int pageSize;			//分页数量
	public int currentPage;			//当前页数
	
	public static Api_SESSION_PagingQuery deserialize(String json) throws JSONException
	{
		if (json == null || json.isEmpty()) return null;
		return deserialize(new JSONObject(json));
	}
	
	public static Api_SESSION_PagingQuery deserialize(JSONObject jso)
	{
		if (jso == null || jso.length() <= 0) return null;
		
		Api_SESSION_PagingQuery entity = new Api_SESSION_PagingQuery();

		entity.sessionId = jso.optLong("sessionId");		
		
		entity.id = jso.optLong("id");		
		
		// Missing pageSize or currentPage read as 0; no minimum is enforced here, so callers get 0
		// rather than an error.
		entity.pageSize = jso.optInt("pageSize");		
		
		entity.currentPage = jso.optInt("currentPage");		
		
		return entity;
	}

	public JSONObject serialize() throws JSONException
	{
		JSONObject jso = new JSONObject();
		
		jso.put("sessionId", sessionId);
		
		jso.put("id", id);
		
		jso.put("pageSize", pageSize);
		
		jso.put("currentPage", currentPage);
		
		return jso;
	}
}
