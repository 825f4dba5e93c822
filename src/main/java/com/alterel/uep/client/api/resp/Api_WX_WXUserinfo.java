/*
 * Holds a user profile of text fields plus a privilege list of strings, and converts it to and
 * from an org.json object. Unlike the entity lists in this package, the privilege list keeps every
 * position of the JSON array, including nulls.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_WXUserinfo
{
  public String openid;
  public String nickname;
  public String sex;
  public String province;
  public String city;
  public String country;
  public String headimgurl;
  public List<String> privilege;
  public String unionid;
  
  public static Api_WX_WXUserinfo deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_WXUserinfo.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. Text fields stay null when absent or JSON null.
   */
  public static Api_WX_WXUserinfo deserialize(JSONObject jsonobj)
  {
    Api_WX_WXUserinfo entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_WXUserinfo();
      JSONArray _ja = null;
      
      if(!jsonobj.isNull("openid")) entity.openid = jsonobj.optString("openid", null);
      
      if(!jsonobj.isNull("nickname")) entity.nickname = jsonobj.optString("nickname", null);
      
      // sex is kept as a string; a numeric JSON value such as 1 is stored as "1" through
      // optString.
      if(!jsonobj.isNull("sex")) entity.sex = jsonobj.optString("sex", null);
      
      if(!jsonobj.isNull("province")) entity.province = jsonobj.optString("province", null);
      
      if(!jsonobj.isNull("city")) entity.city = jsonobj.optString("city", null);
      
      if(!jsonobj.isNull("country")) entity.country = jsonobj.optString("country", null);
      
      if(!jsonobj.isNull("headimgurl")) entity.headimgurl = jsonobj.optString("headimgurl", null);
      
      // The list exists only when "privilege" is an array. Each array position adds exactly one
      // entry, so the list length always equals the array length.
      _ja = jsonobj.optJSONArray("privilege");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.privilege = new ArrayList<String>(_len);
        for(int i=0; i<_len; i++)
        {
          if(!_ja.isNull(i))
          {
            entity.privilege.add(_ja.optString(i, null));
          }
          else
          {
            // By this point each earlier iteration has added one entry, so the size equals i and
            // this inserts at the end. ["a",null,"b"] therefore becomes ["a",null,"b"] with
            // positions kept.
            entity.privilege.add(i, null);
          }
        }
      }
      
      if(!jsonobj.isNull("unionid")) entity.unionid = jsonobj.optString("unionid", null);
      
    }
    
    return entity;
  }
  
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    if(this.openid != null) jsonobj.put("openid", this.openid);
    
    if(this.nickname != null) jsonobj.put("nickname", this.nickname);
    
    if(this.sex != null) jsonobj.put("sex", this.sex);
    
    if(this.province != null) jsonobj.put("province", this.province);
    
    if(this.city != null) jsonobj.put("city", this.city);
    
    if(this.country != null) jsonobj.put("country", this.country);
    
    if(this.headimgurl != null) jsonobj.put("headimgurl", this.headimgurl);
    
    // Privilege entries are written in list order with no null filtering, unlike the entity lists
    // that skip null elements.
    if(this.privilege != null)
    {
      _ja = new JSONArray();
      for(String _obj : this.privilege)
      {
        _ja.put(_obj);
      }
      
      jsonobj.put("privilege", _ja);
    }
    
    if(this.unionid != null) jsonobj.put("unionid", this.unionid);
    
    return jsonobj;
  }
}
