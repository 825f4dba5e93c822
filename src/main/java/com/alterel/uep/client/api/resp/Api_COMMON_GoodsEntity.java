/*
 * Carries one goods record between JSON and public fields using matching key names. deserialize
 * reads id as a long and price, status, totalQuantity and convertRules as ints, each 0 when
 * absent; name, imageUrl and desc stay null when absent or JSON null. serialize always writes the
 * five numbers and only the non-null strings.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_COMMON_GoodsEntity {

	public long id;
	public String name;
	public String imageUrl;
	public String desc;
	public int price;
	public int status;
	public int totalQuantity;
	public int convertRules;

	public static Api_COMMON_GoodsEntity deserialize(String json)
			throws JSONException {
		return (json == null || json.isEmpty()) ? null : deserialize(new JSONObject(
				json));
	}

	public static Api_COMMON_GoodsEntity deserialize(JSONObject jsonObj) {
		// A null or {} object returns null instead of an instance with zeroed fields.
		if (null == jsonObj || jsonObj.length() <= 0) {
			return null;
		}

		Api_COMMON_GoodsEntity rst = new Api_COMMON_GoodsEntity();

		rst.id = jsonObj.optLong("id");

		if (!jsonObj.isNull("name")) {
			rst.name = jsonObj.optString("name", null);
		}

		if (!jsonObj.isNull("imageUrl")) {
			rst.imageUrl = jsonObj.optString("imageUrl", null);
		}

		if (!jsonObj.isNull("desc")) {
			rst.desc = jsonObj.optString("desc", null);
		}

		rst.price = jsonObj.optInt("price");

		rst.status = jsonObj.optInt("status");

		rst.totalQuantity = jsonObj.optInt("totalQuantity");

		rst.convertRules = jsonObj.optInt("convertRules");

		return rst;
	}

	/**
	 * Because the numeric keys are always written, the output is never {} and deserializes back to
	 * an instance.
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject jsonObj = new JSONObject();

		jsonObj.put("id", id);

		if (name != null) {
			jsonObj.put("name", name);
		}

		if (imageUrl != null) {
			jsonObj.put("imageUrl", imageUrl);
		}

		if (desc != null) {
			jsonObj.put("desc", desc);
		}

		jsonObj.put("price", price);

		jsonObj.put("status", status);

		jsonObj.put("totalQuantity", totalQuantity);

		jsonObj.put("convertRules", convertRules);

		return jsonObj;
	}

	public Api_COMMON_GoodsEntity() {
		super();
	}
}
