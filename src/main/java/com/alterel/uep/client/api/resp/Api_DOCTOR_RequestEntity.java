/*
 * Maps a referral request record between org.json objects and public fields. The string
 * deserialize parses the text and hands off to the JSONObject deserialize, so both follow one set
 * of field rules, and serialize writes an instance back under the same keys. Numeric fields are
 * always read and always written. String fields are read only when present and non-null, and
 * written only when non-null. So an absent string key survives a round trip, but an absent number
 * comes back as 0.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 申请单表
 */
public class Api_DOCTOR_RequestEntity {
	/**
	 * 申请单任务id
	 */
	public long requestId;

	/**
	 * 病人id
	 */
	public long patientId;

	public String name;

	/**
	 * 病人生日
	 */
	public String birthday;

	/**
	 * 性别
	 */
	public String sex;

	/**
	 * 申请单更新时间
	 */
	public long updateTime;

	/**
	 * 申请单主题
	 */
	public String title;

	/**
	 * 转诊类型
	 */
	public int type;

	/**
	 * 转诊状态
	 */
	public int flag;

	/**
	 * 发起转诊的医生姓名
	 */
	public String doctorName;

	/**
	 * 何时出现症状
	 */
	public String whenSymptoms;

	/**
	 * 出现何种症状
	 */
	public String symptoms;

	/**
	 * 在哪里检查
	 */
	public String whereCheck;

	/**
	 * 检查项目
	 */
	public String checkItem;

	/**
	 * 诊断结果
	 */
	public String diagnosisResults;

	/**
	 * 想要的服务
	 */
	public String services;

	/**
	 * 专科
	 */
	public String cancer;

	/**
	 * 转诊id
	 */
	public long transferId;

	/**
	 * 转诊批复
	 */
	public String comment;

	/**
	 * 申请加好友表id
	 */
	public long friendReqId;

	/**
	 * 头像
	 */
	public String headImage;

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_RequestEntity deserialize(String json) throws JSONException {
		// Returns null without parsing for null or empty text; malformed text makes the JSONObject
		// constructor throw JSONException, which reaches the caller.
		Api_DOCTOR_RequestEntity ret = null;
		if (json != null && !json.isEmpty()) {
			JSONObject jsonObj = new JSONObject(json);
			ret = deserialize(jsonObj);
		}
		return ret;
	}

	/**
	 * 对象反序列化
	 */
	public static Api_DOCTOR_RequestEntity deserialize(JSONObject jsonObj) {
		Api_DOCTOR_RequestEntity ret = null;
		// An empty object such as {} yields null rather than an instance with default fields, so
		// callers must null-check even after a successful parse.
		if (jsonObj != null && jsonObj.length() > 0) {
			ret = new Api_DOCTOR_RequestEntity();
			// optLong gives 0 when the key is missing or cannot be read as a number, so a 0 here
			// cannot be told apart from an absent id.
			ret.requestId = jsonObj.optLong("requestId");
			ret.patientId = jsonObj.optLong("patientId");
			// isNull is true both for a missing key and for JSON null, so either case leaves the
			// field null; the same guard repeats for each string field below.
			if (!jsonObj.isNull("name")) {
				ret.name = jsonObj.optString("name", null);
			}
			if (!jsonObj.isNull("birthday")) {
				ret.birthday = jsonObj.optString("birthday", null);
			}
			if (!jsonObj.isNull("sex")) {
				ret.sex = jsonObj.optString("sex", null);
			}
			ret.updateTime = jsonObj.optLong("updateTime");
			if (!jsonObj.isNull("title")) {
				ret.title = jsonObj.optString("title", null);
			}
			ret.type = jsonObj.optInt("type");
			ret.flag = jsonObj.optInt("flag");
			if (!jsonObj.isNull("doctorName")) {
				ret.doctorName = jsonObj.optString("doctorName", null);
			}
			if (!jsonObj.isNull("whenSymptoms")) {
				ret.whenSymptoms = jsonObj.optString("whenSymptoms", null);
			}
			if (!jsonObj.isNull("symptoms")) {
				ret.symptoms = jsonObj.optString("symptoms", null);
			}
			if (!jsonObj.isNull("whereCheck")) {
				ret.whereCheck = jsonObj.optString("whereCheck", null);
			}
			if (!jsonObj.isNull("checkItem")) {
				ret.checkItem = jsonObj.optString("checkItem", null);
			}
			if (!jsonObj.isNull("diagnosisResults")) {
				ret.diagnosisResults = jsonObj.optString("diagnosisResults", null);
			}
			if (!jsonObj.isNull("services")) {
				ret.services = jsonObj.optString("services", null);
			}
			ret.transferId = jsonObj.optLong("transferId");
			if (!jsonObj.isNull("comment")) {
				ret.comment = jsonObj.optString("comment", null);
			}
			ret.friendReqId = jsonObj.optLong("friendReqId");
			if (!jsonObj.isNull("headImage")) {
				ret.headImage = jsonObj.optString("headImage", null);
			}
			if (!jsonObj.isNull("cancer")) {
				ret.cancer = jsonObj.optString("cancer", null);
			}
		}
		return ret;
	}

	/**
	 * 对象序列化
	 * @return JSON对象
	 */
	public JSONObject serialize() throws JSONException {
		JSONObject ret = new JSONObject();
		// Numbers are put unconditionally; for example an entity parsed from {"requestId":5}
		// serializes with patientId, updateTime, type, flag, transferId and friendReqId all
		// written as 0.
		ret.put("requestId", requestId);
		ret.put("patientId", patientId);
		// Null strings are skipped, so the key is absent from the output rather than written as
		// JSON null.
		if (name != null) {
			ret.put("name", name);
		}
		if (birthday != null) {
			ret.put("birthday", birthday);
		}
		if (sex != null) {
			ret.put("sex", sex);
		}
		ret.put("updateTime", updateTime);
		if (title != null) {
			ret.put("title", title);
		}
		ret.put("type", type);
		ret.put("flag", flag);
		if (doctorName != null) {
			ret.put("doctorName", doctorName);
		}
		if (whenSymptoms != null) {
			ret.put("whenSymptoms", whenSymptoms);
		}
		if (symptoms != null) {
			ret.put("symptoms", symptoms);
		}
		if (whereCheck != null) {
			ret.put("whereCheck", whereCheck);
		}
		if (checkItem != null) {
			ret.put("checkItem", checkItem);
		}
		if (diagnosisResults != null) {
			ret.put("diagnosisResults", diagnosisResults);
		}
		if (services != null) {
			ret.put("services", services);
		}
		ret.put("transferId", transferId);
		if (comment != null) {
			ret.put("comment", comment);
		}
		ret.put("friendReqId", friendReqId);
		if (headImage != null) {
			ret.put("headImage", headImage);
		}
		if (cancer != null) {
			ret.put("cancer", cancer);
		}
		return ret;
	}

}
