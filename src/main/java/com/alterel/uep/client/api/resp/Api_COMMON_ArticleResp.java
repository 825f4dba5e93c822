/*
 * Carries one article's fields between JSON and public fields: the static deserialize methods read
 * each key into a new instance, and serialize writes them back under the same key names. Numeric
 * keys that are absent read as 0 and are always written, while text keys that are absent or JSON
 * null stay null and are left out when serializing, so a round trip turns a missing number into an
 * explicit 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_ArticleResp {

	public String author;
	public long like;
	public String image;
	public long articleId;
	public long readCount;
	public String title;
	public int type;
	public String features;
	public String content;
	public long createDt;
	public String description;

	public static Api_COMMON_ArticleResp deserialize(String json)
			throws JSONException {
		// Malformed text makes the JSONObject constructor throw JSONException; null or empty text
		// returns null without parsing.
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_ArticleResp deserialize(JSONObject jsonObj) {
		// Null or a {} object gives null rather than an instance with default fields.
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_ArticleResp rst = new Api_COMMON_ArticleResp();

		rst.articleId = jsonObj.optLong("articleId");

		// isNull is true both for a missing key and for JSON null, so title stays null in either
		// case.
		if (!jsonObj.isNull("title")) {
			rst.title = jsonObj.optString("title", null);
		}

		rst.type = jsonObj.optInt("type");

		if (!jsonObj.isNull("content")) {
			rst.content = jsonObj.optString("content", null);
		}

		rst.createDt = jsonObj.optLong("createDt");

		if (!jsonObj.isNull("image")) {
			rst.image = jsonObj.optString("image", null);
		}

		if (!jsonObj.isNull("author")) {
			rst.author = jsonObj.optString("author", null);
		}

		if (!jsonObj.isNull("features")) {
			rst.features = jsonObj.optString("features", null);
		}

		if (!jsonObj.isNull("description")) {
			rst.description = jsonObj.optString("description", null);
		}

		rst.like = jsonObj.optLong("like");

		rst.readCount = jsonObj.optLong("readCount");

		return rst;
	}

	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("articleId", articleId);

		if (title != null) {
			jsonObj.put("title", title);
		}

		jsonObj.put("type", type);

		if (content != null) {
			jsonObj.put("content", content);
		}

		jsonObj.put("createDt", createDt);

		if (image != null) {
			jsonObj.put("image", image);
		}

		if (author != null) {
			jsonObj.put("author", author);
		}

		if (features != null) {
			jsonObj.put("features", features);
		}

		if (description != null) {
			jsonObj.put("description", description);
		}

		jsonObj.put("like", like);

		jsonObj.put("readCount", readCount);

		return jsonObj;
	}

	public Api_COMMON_ArticleResp() {
		super();
	}
}
