/*
 * Holds the result of a QR code scan: an int result plus patient, doctor and session objects, each
 * stored under its own key as a nested JSON object. Deserialization hands each nested object to
 * that type's deserialize, and serialization writes a nested object only when it is non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 扫描二维码后的结果
 */
public class Api_DOCTOR_ScanQRCodeResultEntity {
	/**
	 * 重复关注标识
	 */
	public int result;

	/**
	 * 患者信息
	 */
	public Api_DOCTOR_PatientEntity patientEntity;

	/**
	 * 医生信息
	 */
	public Api_DOCTOR_DoctorBasicEntity doctorEntity;

	/**
	 * 会话信息
	 */
	public Api_DOCTOR_SessionEntity sessionEntity;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ScanQRCodeResultEntity deserialize(String json) throws JSONException {
		Api_DOCTOR_ScanQRCodeResultEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_ScanQRCodeResultEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_ScanQRCodeResultEntity ret = null;
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_ScanQRCodeResultEntity();
			// result is 0 when the key is missing or not numeric.
			ret.result = jsonObj.optInt("result");
			// optJSONObject yields null when the key is missing or its value is not an object, and
			// that null is passed straight to the nested deserialize.
			ret.patientEntity = Api_DOCTOR_PatientEntity.deserialize(jsonObj.optJSONObject("patientEntity"));
			ret.doctorEntity = Api_DOCTOR_DoctorBasicEntity.deserialize(jsonObj.optJSONObject("doctorEntity"));
			// The session deserialize returns null for null or empty input, so a missing or empty
			// sessionEntity leaves this field null.
			ret.sessionEntity = Api_DOCTOR_SessionEntity.deserialize(jsonObj.optJSONObject("sessionEntity"));
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		ret.put("result", result);
		if (patientEntity != null) {
			ret.put("patientEntity", patientEntity.serialize());
		}
		if (doctorEntity != null) {
			ret.put("doctorEntity", doctorEntity.serialize());
		}
		if (sessionEntity != null) {
			ret.put("sessionEntity", sessionEntity.serialize());
		}
		return ret;
	}

}
