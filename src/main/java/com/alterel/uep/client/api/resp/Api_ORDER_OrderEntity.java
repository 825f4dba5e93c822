/*
 * Copies a record of long, int and optional string fields between a JSON object and public fields.
 * Api_ORDER_BuyResData reads its orderEntity key through the JSONObject overload, and
 * Api_ORDER_OrderEntity_ArrayResp calls it for each array element. Numeric fields read as 0 when
 * missing and are written back unconditionally. String fields read as null when missing and are
 * written only when non-null.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_ORDER_OrderEntity{ 
//解析JSON数据方法
	public static Api_ORDER_OrderEntity deserialize(String json) throws JSONException {
		if((json == null) || json.isEmpty())
		{
			return null;
		}
		JSONObject jsonObj = new JSONObject(json);
		return deserialize(jsonObj);
	}

	public static Api_ORDER_OrderEntity deserialize(JSONObject json) {
		// Returns null for null or key-less input. Api_ORDER_OrderEntity_ArrayResp skips empty
		// objects before calling, so its list never receives null from this check.
		if ((json == null) || (json.length() <= 0)) {
			return null;
		}
		Api_ORDER_OrderEntity obj = new Api_ORDER_OrderEntity();

		// optLong yields 0 for a missing or non-numeric id.
		obj.id =  json.optLong("id");


	String nameV = 	(!json.isNull("name"))?
				    json.optString("name", null):
				    null;
				obj.name = nameV;


		obj.userId =  json.optLong("userId");


	String usernameV = 	(!json.isNull("username"))?
				    json.optString("username", null):
				    null;
				obj.username = usernameV;


		// totalPayment and status are int fields read with optInt, unlike the long ids. A missing
		// key reads as 0.
		obj.totalPayment =  json.optInt("totalPayment");


		obj.status =  json.optInt("status");


		// The two valid times are longs read with optLong.
		obj.validStartTime =  json.optLong("validStartTime");


		obj.validEndTime =  json.optLong("validEndTime");


	// productType, like every string field here, is null when the key is missing or holds JSON
	// null.
	String productTypeV = 	(!json.isNull("productType"))?
				    json.optString("productType", null):
				    null;
				obj.productType = productTypeV;


		// receiverUserId defaults to 0 when absent.
		obj.receiverUserId =  json.optLong("receiverUserId");


	String receiverUsernameV = 	(!json.isNull("receiverUsername"))?
				    json.optString("receiverUsername", null):
				    null;
				obj.receiverUsername = receiverUsernameV;


		// skuId is a long, while skuType below is an int.
		obj.skuId =  json.optLong("skuId");


	String skuNameV = 	(!json.isNull("skuName"))?
				    json.optString("skuName", null):
				    null;
				obj.skuName = skuNameV;


		obj.skuType =  json.optInt("skuType");


	// skuDetail stays a string: a nested object under that key is kept as its JSON text, because
	// optString returns the text form of a non-string value.
	String skuDetailV = 	(!json.isNull("skuDetail"))?
				    json.optString("skuDetail", null):
				    null;
				obj.skuDetail = skuDetailV;


		obj.spuIsVirtual =  json.optInt("spuIsVirtual");


	// score is a string, so a numeric 4.5 arrives as "4.5" and is written back as a JSON string.
	String scoreV = 	(!json.isNull("score"))?
				    json.optString("score", null):
				    null;
				obj.score = scoreV;


		obj.gmtCreate =  json.optLong("gmtCreate");


		obj.gmtModified =  json.optLong("gmtModified");


		// serviceFee, luckMoney and isOpinion all read as 0 when missing.
		obj.serviceFee =  json.optInt("serviceFee");


		obj.luckMoney =  json.optInt("luckMoney");


		obj.isOpinion =  json.optInt("isOpinion");


	String featuresV = 	(!json.isNull("features"))?
				    json.optString("features", null):
				    null;
				obj.features = featuresV;

		return obj;
	}

//序列化JSON数据对象方法
	public JSONObject serialize() throws JSONException {
		JSONObject json = new JSONObject();
		json.put("id",id);
// Only string fields are guarded, so the output holds every numeric key even when the input had
// none. For example {"name":"a"} serializes with id 0 and every other number 0.
if(name!= null )json.put("name",name);
		json.put("userId",userId);
if(username!= null )json.put("username",username);
		json.put("totalPayment",totalPayment);
		json.put("status",status);
		json.put("validStartTime",validStartTime);
		json.put("validEndTime",validEndTime);
if(productType!= null )json.put("productType",productType);
		json.put("receiverUserId",receiverUserId);
if(receiverUsername!= null )json.put("receiverUsername",receiverUsername);
		json.put("skuId",skuId);
if(skuName!= null )json.put("skuName",skuName);
		json.put("skuType",skuType);
if(skuDetail!= null )json.put("skuDetail",skuDetail);
		json.put("spuIsVirtual",spuIsVirtual);
if(score!= null )json.put("score",score);
		json.put("gmtCreate",gmtCreate);
		json.put("gmtModified",gmtModified);
		json.put("serviceFee",serviceFee);
		json.put("luckMoney",luckMoney);
		json.put("isOpinion",isOpinion);
if(features!= null )json.put("features",features);
		return json;
	}

//公共成员
					public long id;
					public String name;
					public long userId;
					public String username;
					public int totalPayment;
					public int status;
					public long validStartTime;
					public long validEndTime;
					public String productType;
					public long receiverUserId;
					public String receiverUsername;
					public long skuId;
					public String skuName;
					public int skuType;
					public String skuDetail;
					public int spuIsVirtual;
					public String score;
					public long gmtCreate;
					public long gmtModified;
					public int serviceFee;
					public int luckMoney;
					public int isOpinion;
					public String features;
}
