/*
 * Holds a token response of access and refresh token strings, an int expiry value, and openid,
 * scope and unionid strings. It converts to and from an org.json object using the same snake_case
 * keys as the fields.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_Token
{
  public String access_token;
  public int expires_in;
  public String refresh_token;
  public String openid;
  public String scope;
  public String unionid;
  
  public static Api_WX_Token deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_Token.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. Every string field stays null when its key is
   * missing or JSON null.
   */
  public static Api_WX_Token deserialize(JSONObject jsonobj)
  {
    Api_WX_Token entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_Token();
      
      if(!jsonobj.isNull("access_token")) entity.access_token = jsonobj.optString("access_token", null);
      
      // expires_in becomes 0 when the key is missing or not numeric, so a 0 cannot be told apart
      // from an absent value.
      entity.expires_in = jsonobj.optInt("expires_in");
      if(!jsonobj.isNull("refresh_token")) entity.refresh_token = jsonobj.optString("refresh_token", null);
      
      if(!jsonobj.isNull("openid")) entity.openid = jsonobj.optString("openid", null);
      
      if(!jsonobj.isNull("scope")) entity.scope = jsonobj.optString("scope", null);
      
      if(!jsonobj.isNull("unionid")) entity.unionid = jsonobj.optString("unionid", null);
      
    }
    
    return entity;
  }
  
  /**
   * expires_in is always written, even when 0. The string fields are written only when non-null.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    
    if(this.access_token != null) jsonobj.put("access_token", this.access_token);
    
    jsonobj.put("expires_in", this.expires_in);
    if(this.refresh_token != null) jsonobj.put("refresh_token", this.refresh_token);
    
    if(this.openid != null) jsonobj.put("openid", this.openid);
    
    if(this.scope != null) jsonobj.put("scope", this.scope);
    
    if(this.unionid != null) jsonobj.put("unionid", this.unionid);
    
    return jsonobj;
  }
}
