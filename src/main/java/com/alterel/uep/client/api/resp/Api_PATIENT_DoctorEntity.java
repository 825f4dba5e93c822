/*
 * Represents a doctor record and converts it to and from a flat JSON object. The record has an id,
 * a name, an image reference, a hospital, a department, a post title, a last relation time, a
 * friend type, a referring doctor's id and name, and a status. Its seven text fields are optional:
 * each is read only when present and non-null, and written only when non-null. Its four numeric
 * fields are always written and default to 0 on read.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_PATIENT_DoctorEntity  {

	public long id;
	public String name;
	public String headImg;
	public String hospitalName;
	public String department;
	public String postTitle;
	public long lastRelationTime;
	public String friendType;
	public long fromDoctorId;
	public String fromDoctorName;
	public int status;
	
	public static Api_PATIENT_DoctorEntity deserialize(String str) throws JSONException{
		if(str != null && !str.isEmpty()){
			JSONObject obj = new JSONObject(str);
			return deserialize(obj);
		}
		return null;
	}
	
	public static Api_PATIENT_DoctorEntity deserialize(JSONObject jsonObject) {
		// {} yields null. The list wrapper skips such entries before calling here.
		if(jsonObject == null || jsonObject.length()<=0 )		return null;
		Api_PATIENT_DoctorEntity o = new Api_PATIENT_DoctorEntity();
		o.id = jsonObject.optLong("id");
		// optString with a null default also accepts values that are neither strings nor null and
		// stores their text, so 7 becomes "7".
		if(!jsonObject.isNull("name"))	o.name = jsonObject.optString("name", null);
		if(!jsonObject.isNull("headImg"))	o.headImg = jsonObject.optString("headImg", null);
		if(!jsonObject.isNull("hospitalName"))	o.hospitalName = jsonObject.optString("hospitalName", null);
		if(!jsonObject.isNull("department"))	o.department = jsonObject.optString("department", null);
		if(!jsonObject.isNull("postTitle"))	o.postTitle = jsonObject.optString("postTitle", null);
		// Times and ids use optLong, so values beyond the int range are kept. An absent key gives
		// 0.
		o.lastRelationTime = jsonObject.optLong("lastRelationTime");
		if(!jsonObject.isNull("friendType"))	o.friendType = jsonObject.optString("friendType", null);
		o.fromDoctorId = jsonObject.optLong("fromDoctorId");
		if(!jsonObject.isNull("fromDoctorName"))	o.fromDoctorName = jsonObject.optString("fromDoctorName", null);
		// status reads as 0 when missing, so a real 0 can't be told apart from an absent key.
		o.status = jsonObject.optInt("status");
		return o;
	}

	public JSONObject serialize() throws JSONException{
		JSONObject jsonObject = new JSONObject();
		jsonObject.put("id", this.id);
		// Null text fields are left out of the output, matching the isNull checks on read, so a
		// round trip keeps them null.
		if(this.name != null)	jsonObject.put("name", this.name);
		if(this.headImg != null)	jsonObject.put("headImg", this.headImg);
		if(this.hospitalName != null)	jsonObject.put("hospitalName", this.hospitalName);
		if(this.department != null)	jsonObject.put("department", this.department);
		if(this.postTitle != null)	jsonObject.put("postTitle", this.postTitle);
		jsonObject.put("lastRelationTime", this.lastRelationTime);
		if(this.friendType != null)	jsonObject.put("friendType", this.friendType);
		jsonObject.put("fromDoctorId", this.fromDoctorId);
		if(this.fromDoctorName != null)	jsonObject.put("fromDoctorName", this.fromDoctorName);
		jsonObject.put("status", this.status);
		return jsonObject;
	}
}
