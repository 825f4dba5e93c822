package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 医生信息
 */
public class Api_PATIENT_DoctorInfo {
	/**
	 * 医生ID
	 */
	public long id;
	
	/**
	 * 姓名
	 */
	public String name;
	
	/**
	 * 邮件
	 */
	public String email;
	
	/**
	 * 性别
	 */
	public int gender;
	
	/**
	 * 电话
	 */
	public String telephone;
	
	/**
	 * 手机
	 */
	public String cellphone;
	
	/**
	 * 昵称
	 */
	public String nick;
	
	/**
	 * 省份
	 */
	public String province;
	
	/**
	 * 城市
	 */
	public String city;
	
	/**
	 * 地址
	 */
	public String addr;
	
	/**
	 * 头像
	 */
	public String headImgUrl;
	
	/**
	 * 生日
	 */
	public String birthday;
	
	/**
	 * 医生级别
	 */
	public int level;
	
	/**
	 * 医生二维码
	 */
	public String qrCode;
	
	/**
	 * 医院名称
	 */
	public String hospitalName;
	
	/**
	 * 科室
	 */
	public String department;
	
	/**
	 * 职称
	 */
	public String postTitle;
	
	/**
	 * 擅长肿瘤列表
	 */
	public List<String> cancerName;
	
	public int silkBanner;
	
	public int isHardcore;
	
	/**
	 * 服务项
	 */
	public List<String> service;
	
	/**
	 * 联系方式
	 */
	public List<String> serviceMode;
	
	/**
	 * 最近一次自己与该医生交流的时间(ms)
	 */
	public long lastRelationTime;
	
	/**
	 * 加为好友后的类型
	 */
	public String friendType;
	
	/**
	 * 推荐的医生ID
	 */
	public long fromDoctorId;
	
	/**
	 * 推荐的医生姓名
	 */
	public String fromDoctorName;
	
	/**
	 * 自己与医生的关系
	 */
	public int status;
	
	
	/**
	 * <p>deserializes a JSON string to a simple object.</p>
	 * 
	 * @param jsonStr json string
	 * @return Api_PATIENT_DoctorInfo
	 */
	public static Api_PATIENT_DoctorInfo deserialize(String jsonStr) throws JSONException {
		// Null and empty text both yield null rather than an empty object; malformed text throws
		// JSONException from the JSONObject constructor.
		if (null != jsonStr && !jsonStr.isEmpty()) {
			return deserialize(new JSONObject(jsonStr));
		}
		return null;
	}
	
	
	/**
	 * <p>deserializes JSON object to a simple object.</p>
	 * 
	 * @param obj JSON object
	 * @return Api_PATIENT_DoctorInfo
	 */
	public static Api_PATIENT_DoctorInfo deserialize(JSONObject obj) {
		// An object with no keys is treated like null, so a caller gets null instead of an
		// instance with every field at its default.
		if (null == obj || obj.length() <= 0) return null;

		Api_PATIENT_DoctorInfo instance = new Api_PATIENT_DoctorInfo();
		
		//id optional
		instance.id = obj.optLong("id");
		
		//name optional
		if (!obj.isNull("name")) {
			// The isNull guard leaves the field null for both a missing key and an explicit JSON
			// null; optString alone would turn a JSON null into the text "null".
			instance.name = obj.optString("name", null);
		}
		
		//email optional
		if (!obj.isNull("email")) {
			instance.email = obj.optString("email", null);
		}
		
		//gender optional
		instance.gender = obj.optInt("gender");
		
		//telephone optional
		if (!obj.isNull("telephone")) {
			instance.telephone = obj.optString("telephone", null);
		}
		
		//cellphone optional
		if (!obj.isNull("cellphone")) {
			instance.cellphone = obj.optString("cellphone", null);
		}
		
		//nick optional
		if (!obj.isNull("nick")) {
			instance.nick = obj.optString("nick", null);
		}
		
		//province optional
		if (!obj.isNull("province")) {
			instance.province = obj.optString("province", null);
		}
		
		//city optional
		if (!obj.isNull("city")) {
			instance.city = obj.optString("city", null);
		}
		
		//addr optional
		if (!obj.isNull("addr")) {
			instance.addr = obj.optString("addr", null);
		}
		
		//headImgUrl optional
		if (!obj.isNull("headImgUrl")) {
			instance.headImgUrl = obj.optString("headImgUrl", null);
		}
		
		//birthday optional
		if (!obj.isNull("birthday")) {
			instance.birthday = obj.optString("birthday", null);
		}
		
		//level optional
		instance.level = obj.optInt("level");
		
		//qrcode optional
		if (!obj.isNull("qrCode")) {
			instance.qrCode = obj.optString("qrCode", null);
		}
		
		//hospitalName optional
		if (!obj.isNull("hospitalName")) {
			instance.hospitalName = obj.optString("hospitalName", null);
		}
		
		//department optional
		if (!obj.isNull("department")) {
			instance.department = obj.optString("department", null);
		}
		
		//postTitle optional
		if (!obj.isNull("postTitle")) {
			instance.postTitle = obj.optString("postTitle", null);
		}
		
		//cancerName optional
		JSONArray array_cancerName = obj.optJSONArray("cancerName");
		if (array_cancerName != null) {
			// The list is created only when the key holds an array; a missing key or a non-array
			// value leaves the field null, while an empty array gives an empty list.
			instance.cancerName = new ArrayList<String>(array_cancerName.length());
			for (int i = 0, len = array_cancerName.length(); i < len; i++) {
				if (!array_cancerName.isNull(i)) {
					// A non-string entry such as a number is stored as its text form.
					instance.cancerName.add(array_cancerName.optString(i, null));
				} else {
					// Null entries are kept as null at the same index, so list positions match the
					// JSON array; add(i, null) appends here because i always equals the current
					// size.
					instance.cancerName.add(i, null);
				}
			}
		}
		
		//silkBanner optional
		instance.silkBanner = obj.optInt("silkBanner");
		
		//isHardcore optional
		instance.isHardcore = obj.optInt("isHardcore");
		
		//service optional
		JSONArray array_service = obj.optJSONArray("service");
		if (array_service != null) {
			instance.service = new ArrayList<String>(array_service.length());
			for (int i = 0, len = array_service.length(); i < len; i++) {
				if (!array_service.isNull(i)) {
					instance.service.add(array_service.optString(i, null));
				} else {
					instance.service.add(i, null);
				}
			}
		}
		
		//serviceMode optional
		JSONArray array_serviceMode = obj.optJSONArray("serviceMode");
		if (array_serviceMode != null) {
			instance.serviceMode = new ArrayList<String>(array_serviceMode.length());
			for (int i = 0, len = array_serviceMode.length(); i < len; i++) {
				if (!array_serviceMode.isNull(i)) {
					instance.serviceMode.add(array_serviceMode.optString(i, null));
				} else {
					instance.serviceMode.add(i, null);
				}
			}
		}
		
		//lastRelationTime optional
		instance.lastRelationTime = obj.optLong("lastRelationTime");
		
		//friendType optional
		if (!obj.isNull("friendType")) {
			instance.friendType = obj.optString("friendType", null);
		}
		
		//fromDoctorId optional
		instance.fromDoctorId = obj.optLong("fromDoctorId");
		
		//fromDoctorName optional
		if (!obj.isNull("fromDoctorName")) {
			instance.fromDoctorName = obj.optString("fromDoctorName", null);
		}
		
		//status optional
		instance.status = obj.optInt("status");
		
		return instance;
	}
	
	
	/**
	 * <p>serializes Api_PATIENT_DoctorInfo to JSON object.</p>
	 * 
	 * @return JSONObject
	 */
	public JSONObject serialize() throws JSONException {
		// Only non-null strings and lists are written, so deserialize followed by serialize drops
		// keys that were null, while numeric fields are always written, even when 0.
		JSONObject obj = new JSONObject();
		
		//id
		obj.put("id", id);
		
		//name optional
		if (null != name) {
			obj.put("name", name);
		}
		
		//email optional
		if (null != email) {
			obj.put("email", email);
		}
		
		//gender
		obj.put("gender", gender);
		
		//telephone optional
		if (null != telephone) {
			obj.put("telephone", telephone);
		}
		
		//cellphone optional
		if (null != cellphone) {
			obj.put("cellphone", cellphone);
		}
		
		//nick optional
		if (null != nick) {
			obj.put("nick", nick);
		}
		
		//province optional
		if (null != province) {
			obj.put("province", province);
		}
		
		//city optional
		if (null != city) {
			obj.put("city", city);
		}
		
		//addr optional
		if (null != addr) {
			obj.put("addr", addr);
		}
		
		//headImgUrl optional
		if (null != headImgUrl) {
			obj.put("headImgUrl", headImgUrl);
		}
		
		//birthday optional
		if (null != birthday) {
			obj.put("birthday", birthday);
		}
		
		//level
		obj.put("level", level);
		
		//qrcode optional
		if (null != qrCode) {
			obj.put("qrCode", qrCode);
		}
		
		//hospitalName optional
		if (null != hospitalName) {
			obj.put("hospitalName", hospitalName);
		}
		
		//department optional
		if (null != department) {
			obj.put("department", department);
		}
		
		//postTitle optional
		if (null != postTitle) {
			obj.put("postTitle", postTitle);
		}
		
		//cancerName optional
		if (null != cancerName) {
			JSONArray array_cancerName = new JSONArray();
			for (String _v : cancerName) {
				// Null list entries are put as-is and stay in the array, keeping positions in line
				// with deserialize.
				array_cancerName.put(_v);
			}
			obj.put("cancerName", array_cancerName);
		}
		
		//silkBanner
		obj.put("silkBanner", silkBanner);
		
		//isHardcore
		obj.put("isHardcore", isHardcore);
		
		//service optional
		if (null != service) {
			JSONArray array_service = new JSONArray();
			for (String _v : service) {
				array_service.put(_v);
			}
			obj.put("service", array_service);
		}
		
		//serviceMode optional
		if (null != serviceMode) {
			JSONArray array_serviceMode = new JSONArray();
			for (String _v : serviceMode) {
				array_serviceMode.put(_v);
			}
			obj.put("serviceMode", array_serviceMode);
		}
		
		//lastRelationTime
		obj.put("lastRelationTime", lastRelationTime);
		
		//friendType optional
		if (null != friendType) {
			obj.put("friendType", friendType);
		}
		
		// fromDoctorId
		obj.put("fromDoctorId", fromDoctorId);
		
		//fromDoctorName optional
		if (null != fromDoctorName) {
			obj.put("fromDoctorName", fromDoctorName);
		}
		
		//status 
		obj.put("status", status);
		
		
		return obj;
	}
}
