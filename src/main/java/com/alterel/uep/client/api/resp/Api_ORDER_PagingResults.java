/*
 * Reads and writes one page of order results: a list of order entries, the page size, the current,
 * total, previous and next page numbers, a total item count and first/last flags. deserialize
 * builds each list entry through Api_ORDER_OrderEntity.deserialize, and serialize calls serialize
 * on each entry. The entry type's JSON form is therefore nested inside this one.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_PagingResults  {

	public List<Api_ORDER_OrderEntity> results;
	public int pageSize;
	public int currentPage;
	public int totalPage;
	public long totalItem;
	public int previousPage;
	public boolean isFirstPage;
	public boolean isLastPage;
	public int nextPage;
	
	public static Api_ORDER_PagingResults deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_ORDER_PagingResults deserialize(JSONObject jsonObject) {
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_ORDER_PagingResults o = new Api_ORDER_PagingResults();
		JSONArray results_Array = jsonObject.optJSONArray("results");
		// A results key that is missing or not an array leaves results null rather than empty, and
		// serialize then omits the key.
		if(results_Array != null){
			int results_Size = results_Array.length();
			o.results = new ArrayList<Api_ORDER_OrderEntity>(results_Size);
			for(int i=0;i< results_Size; i++){
				JSONObject subJson_ = results_Array.optJSONObject(i);
				// Elements that are not objects, or are empty objects, are skipped, so the list
				// can be shorter than the array. For example, [{...},{},5] yields one entry,
				// though capacity was sized to three.
				if(subJson_ != null && subJson_.length()>0)		o.results.add(Api_ORDER_OrderEntity.deserialize(subJson_));
			}
		}
		o.pageSize = jsonObject.optInt("pageSize");
		o.currentPage = jsonObject.optInt("currentPage");
		o.totalPage = jsonObject.optInt("totalPage");
		o.totalItem = jsonObject.optLong("totalItem");
		o.previousPage = jsonObject.optInt("previousPage");
		// Missing flags read as false and missing page numbers as 0, so an absent field can't be
		// told apart from a zero one.
		o.isFirstPage = jsonObject.optBoolean("isFirstPage");
		o.isLastPage = jsonObject.optBoolean("isLastPage");
		o.nextPage = jsonObject.optInt("nextPage");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		if(this.results != null){
			JSONArray results_Array = new JSONArray();
			// Null list entries are dropped rather than written as JSON null.
			for(Api_ORDER_OrderEntity results_ : this.results)
				if(results_ != null) results_Array.put(results_.serialize());
			jsonObject.put("results", results_Array);
		}
		jsonObject.put("pageSize", this.pageSize);
		jsonObject.put("currentPage", this.currentPage);
		jsonObject.put("totalPage", this.totalPage);
		jsonObject.put("totalItem", this.totalItem);
		jsonObject.put("previousPage", this.previousPage);
		jsonObject.put("isFirstPage", this.isFirstPage);
		jsonObject.put("isLastPage", this.isLastPage);
		jsonObject.put("nextPage", this.nextPage);
		return jsonObject;
	}
}
