/*
 * Converts a product SKU record of ids, a name, an integer price, a description, an icon and a
 * patient id to and from a JSON object, writing every numeric field and each string only when
 * non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PRODUCT_CustomSkuEntity {
	public long id;
	
	public long spuId;
	
	public String name;
	
	public int price;
	
	public String description;
	
	public String icon;
	
	public long patientId;

	
	public static Api_PRODUCT_CustomSkuEntity deserialize(String _text_) throws JSONException {
		if (null != _text_ && !_text_.isEmpty()) {
			return deserialize(new JSONObject(_text_));
		}
		return null;
	}
	
	public static Api_PRODUCT_CustomSkuEntity deserialize(JSONObject _obj_) {
		// serialize always writes the numeric keys, so its output is never empty and always reads
		// back here as an instance rather than null.
		if (null == _obj_ || _obj_.length() <= 0) return null;
		
		Api_PRODUCT_CustomSkuEntity _v_ = new Api_PRODUCT_CustomSkuEntity();
		
		_v_.id = _obj_.optLong("id");
		
		_v_.spuId = _obj_.optLong("spuId");
		
		if(!_obj_.isNull("name")) {
			_v_.name = _obj_.optString("name", null);
		}
		
		// price is read with optInt, so a missing or non-numeric price becomes 0, and a fractional
		// JSON number such as 9.5 is cut to 9.
		_v_.price = _obj_.optInt("price");
		
		if(!_obj_.isNull("description")) {
			_v_.description = _obj_.optString("description", null);
		}
		
		if(!_obj_.isNull("icon")) {
			_v_.icon = _obj_.optString("icon", null);
		}
		
		_v_.patientId = _obj_.optLong("patientId");
		
		return _v_;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject _obj_ = new JSONObject();
		
		_obj_.put("id", id);
		
		_obj_.put("spuId", spuId);
		
		if(null != name) {
			_obj_.put("name", name);
		}
		
		_obj_.put("price", price);
		
		if(null != description) {
			_obj_.put("description", description);
		}
		
		if(null != icon) {
			_obj_.put("icon", icon);
		}
		
		_obj_.put("patientId", patientId);
		
		return _obj_;
	}
}
