/*
 * Maps one patient profile between org.json objects and public fields, including a nested features
 * list. The string overload of deserialize parses the text and delegates to the object overload.
 * That overload reads the scalar fields, then converts each features element with
 * Api_KeyValuePair.deserialize. serialize writes the scalars and converts each features item with
 * Api_KeyValuePair.serialize. Both directions use identical key names, so renaming a key on one
 * side only breaks the round trip.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

public class Api_FRIEND_PatientEntity
{
	/**
	 * 卫友id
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
	 * 手机号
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
	 * 头像大图
	 */
	public String headImg;
	/**
	 * 生日
	 */
	public String birthday;
	/**
	 * 积分
	 */
	public int integral;
	/**
	 * 身高
	 */
	public int height;
	/**
	 * 体重
	 */
	public int weight;
	/**
	 * 罗盘进度
	 */
	public int compassProgress;
	/**
	 * 肿瘤种类
	 */
	public String cancerPlants;
	/**
	 * 初诊时间
	 */
	public String firstCommentTime;
	/**
	 * 初诊医院
	 */
	public String firstCommentHospital;
	/**
	 * 初诊症状
	 */
	public String firstoCmment;
	/**
	 * 更新时间
	 */
	public String updateTime;
	/**
	 * 其他特征
	 */
	public List<Api_KeyValuePair> features;

	public static Api_FRIEND_PatientEntity deserialize(String str) throws org.json.JSONException
	{
		// Null or empty text gives null. Malformed text throws JSONException.
		if(str == null || str.isEmpty())
			return null;

		return deserialize(new org.json.JSONObject(str));
	}

	public static Api_FRIEND_PatientEntity deserialize(org.json.JSONObject json)
	{
		// An empty object gives null rather than a profile with default fields.
		if(json == null || json.length() <= 0)
			return null;

		Api_FRIEND_PatientEntity obj = new Api_FRIEND_PatientEntity();
		// id, gender, integral, height, weight and compassProgress use optLong/optInt. Each reads
		// as 0 when absent or non-numeric.
		obj.id = json.optLong("id");
		// Each string field is set only when its key is present and not JSON null; otherwise it
		// stays null. A numeric value is kept as its text, e.g. "cellphone": 123 gives "123".
		if(!json.isNull("name"))
			obj.name = json.optString("name", null);
		if(!json.isNull("email"))
			obj.email = json.optString("email", null);
		obj.gender = json.optInt("gender");
		if(!json.isNull("telephone"))
			obj.telephone = json.optString("telephone", null);
		if(!json.isNull("cellphone"))
			obj.cellphone = json.optString("cellphone", null);
		if(!json.isNull("nick"))
			obj.nick = json.optString("nick", null);
		if(!json.isNull("province"))
			obj.province = json.optString("province", null);
		if(!json.isNull("city"))
			obj.city = json.optString("city", null);
		if(!json.isNull("addr"))
			obj.addr = json.optString("addr", null);
		if(!json.isNull("headImg"))
			obj.headImg = json.optString("headImg", null);
		if(!json.isNull("birthday"))
			obj.birthday = json.optString("birthday", null);
		obj.integral = json.optInt("integral");
		obj.height = json.optInt("height");
		obj.weight = json.optInt("weight");
		obj.compassProgress = json.optInt("compassProgress");
		if(!json.isNull("cancerPlants"))
			obj.cancerPlants = json.optString("cancerPlants", null);
		if(!json.isNull("firstCommentTime"))
			obj.firstCommentTime = json.optString("firstCommentTime", null);
		if(!json.isNull("firstCommentHospital"))
			obj.firstCommentHospital = json.optString("firstCommentHospital", null);
		if(!json.isNull("firstoCmment"))
			obj.firstoCmment = json.optString("firstoCmment", null);
		if(!json.isNull("updateTime"))
			obj.updateTime = json.optString("updateTime", null);
		// A missing or non-array "features" leaves features null. This differs from an empty
		// array, which gives an empty list.
		org.json.JSONArray ary = json.optJSONArray("features");
		if(ary != null)
		{
			int count = ary.length();
			obj.features = new ArrayList<Api_KeyValuePair>(count);
			for(int i=0; i<count; ++i)
			{
				org.json.JSONObject item = ary.optJSONObject(i);
				// Non-object and empty elements are skipped. An array holding one non-empty
				// object, a {} and a string yields a single entry.
				if(item == null || item.length() <= 0)
					continue;
				obj.features.add(Api_KeyValuePair.deserialize(item));
			}
		}
		return obj;
	}

	public org.json.JSONObject serialize() throws org.json.JSONException
	{
		// Each numeric field is written even when 0, and each null string is left out. The output
		// therefore has six numeric keys plus only the strings that are set.
		org.json.JSONObject json = new org.json.JSONObject();
		json.put("id", id);
		if(name != null)
			json.put("name", name);
		if(email != null)
			json.put("email", email);
		json.put("gender", gender);
		if(telephone != null)
			json.put("telephone", telephone);
		if(cellphone != null)
			json.put("cellphone", cellphone);
		if(nick != null)
			json.put("nick", nick);
		if(province != null)
			json.put("province", province);
		if(city != null)
			json.put("city", city);
		if(addr != null)
			json.put("addr", addr);
		if(headImg != null)
			json.put("headImg", headImg);
		if(birthday != null)
			json.put("birthday", birthday);
		json.put("integral", integral);
		json.put("height", height);
		json.put("weight", weight);
		json.put("compassProgress", compassProgress);
		if(cancerPlants != null)
			json.put("cancerPlants", cancerPlants);
		if(firstCommentTime != null)
			json.put("firstCommentTime", firstCommentTime);
		if(firstCommentHospital != null)
			json.put("firstCommentHospital", firstCommentHospital);
		if(firstoCmment != null)
			json.put("firstoCmment", firstoCmment);
		if(updateTime != null)
			json.put("updateTime", updateTime);
		// A null features list writes no key. A non-null list writes an array with null items
		// dropped, so an empty list writes "features": [].
		if(features != null)
		{
			org.json.JSONArray ary = new org.json.JSONArray();
			for(Api_KeyValuePair item : features)
			{
				if(item != null)
					ary.put(item.serialize());
			}
			json.put("features", ary);
		}
		return json;
	}

}
