/*
 * Holds a QR code result of a ticket string and a url string, and converts it to and from an
 * org.json object. Each string is optional in both directions.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_QrCode
{
  public String ticket;
  public String url;
  
  public static Api_WX_QrCode deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_QrCode.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. ticket and url stay null when their keys are
   * absent or JSON null.
   */
  public static Api_WX_QrCode deserialize(JSONObject jsonobj)
  {
    Api_WX_QrCode entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_QrCode();
      
      if(!jsonobj.isNull("ticket")) entity.ticket = jsonobj.optString("ticket", null);
      
      if(!jsonobj.isNull("url")) entity.url = jsonobj.optString("url", null);
      
    }
    
    return entity;
  }
  
  /**
   * Null fields are omitted, so an empty entity becomes {}, which deserialize reads back as null.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    
    if(this.ticket != null) jsonobj.put("ticket", this.ticket);
    
    if(this.url != null) jsonobj.put("url", this.url);
    
    return jsonobj;
  }
}
