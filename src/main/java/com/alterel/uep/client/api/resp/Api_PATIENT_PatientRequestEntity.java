/*
 * Converts a patient request to and from a JSON object. The nested doctor is handed to
 * Api_PATIENT_DoctorEntity in both directions, while the other fields are copied directly.
 * deserialize(String) parses text and forwards to deserialize(JSONObject); serialize mirrors it,
 * always writing the id and int fields and writing strings and the doctor only when non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 病人请求对象
 */
public class Api_PATIENT_PatientRequestEntity {
	/**
	 * 唯一请求ID
	 */
	public long id;
	
	/**
	 * 医生数据
	 */
	public Api_PATIENT_DoctorEntity doctor;
	
	/**
	 * 请求状态
	 */
	public int status;
	
	/**
	 * 就诊时间
	 */
	public String medicalTime;
	
	/**
	 *   就诊地点
	 */
	public String medicalAddress;
	
	/**
	 * 就诊方式
	 */
	public int type;
	
	/**
	 * 二维码
	 */
	public String qrcode;
	
	/**
	 * 医生备注
	 */
	public String doctory_remark;
	
	/**
	 * 病人备注
	 */
	public String patient_remark;
	
	/**
	 * 加好友留言
	 */
	public String comment;
	
	
	
	public static Api_PATIENT_PatientRequestEntity deserialize(String jsonStr) throws JSONException {
		// Null or empty text yields null; malformed text throws JSONException from the JSONObject
		// constructor.
		if (null != jsonStr && !jsonStr.isEmpty()) {
			return deserialize(new JSONObject(jsonStr));
		}
		return null;
	}
	
	public static Api_PATIENT_PatientRequestEntity deserialize(JSONObject obj) {
		// An empty object {} also yields null instead of an all-zero request.
		if (null == obj || obj.length() <= 0) return null;
		
		// The doctor key goes through optJSONObject, which gives null when the key is missing or
		// not an object, and that null is handed straight to Api_PATIENT_DoctorEntity.deserialize.
		Api_PATIENT_PatientRequestEntity instance = new Api_PATIENT_PatientRequestEntity();
		
		//id optional
		instance.id = obj.optLong("id");
		
		//doctor optional
		instance.doctor = Api_PATIENT_DoctorEntity.deserialize(obj.optJSONObject("doctor"));
		
		//status
		instance.status = obj.optInt("status");
		
		//medicalTime 
		if(!obj.isNull("medicalTime"))
        	instance.medicalTime = obj.optString("medicalTime",null);
		
		//medicalAddress
		if(!obj.isNull("medicalAddress"))
        	instance.medicalAddress = obj.optString("medicalAddress",null);
		
		//type
		instance.type = obj.optInt("type");
		
		//qrcode
		if(!obj.isNull("qrcode"))
        	instance.qrcode = obj.optString("qrcode",null);
		
		//doctory_remark
		if(!obj.isNull("doctory_remark"))
        	instance.doctory_remark = obj.optString("doctory_remark",null);
		
		//patient_remark
		if(!obj.isNull("patient_remark"))
        	instance.patient_remark = obj.optString("patient_remark",null);
		
		//comment
		if(!obj.isNull("comment"))
        	instance.comment = obj.optString("comment",null);
		
		// Fields whose keys were missing keep Java defaults: 0 for numbers, null for strings.
		return instance;
	}
	
	public JSONObject serialize() throws JSONException {
		JSONObject obj = new JSONObject();
		
		//id 
		obj.put("id", id);
		
		//doctor optional
		if (null != doctor) {
			// The nested doctor becomes a child object built by its own serialize; a null doctor
			// leaves the key out entirely.
			obj.put("doctor", doctor.serialize());
		}
		
		//status
		obj.put("status", status);
		
		//medicalTime 
		if(null != medicalTime)
        	obj.put("medicalTime", medicalTime);
		
		//medicalAddress
		if(null != medicalAddress)
        	obj.put("medicalAddress", medicalAddress);
		
		//type
		obj.put("type", type);
		
		//qrcode
		if(null != qrcode)
        	obj.put("qrcode", qrcode);
		
		//doctory_remark
		if(null != doctory_remark)
        	obj.put("doctory_remark", doctory_remark);
		
		//patient_remark
		if(null != patient_remark)
        	obj.put("patient_remark", patient_remark);
		
		//comment
		if(null != comment)
        	obj.put("comment", comment);
		
		return obj;
	}
}
