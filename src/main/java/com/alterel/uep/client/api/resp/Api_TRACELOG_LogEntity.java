/*
 * Holds a trace log record of an operation time and four text fields, and converts it to and from
 * an org.json object. Only opTime is numeric; each text field is read and written independently.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_TRACELOG_LogEntity
{
  public long opTime;
  public String actionType;
  public String pageName;
  public String event;
  public String features;
  
  public static Api_TRACELOG_LogEntity deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
        ? null
        : (Api_TRACELOG_LogEntity.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. opTime is 0 when missing or non-numeric. A text
   * field holding a non-string JSON value is stored as that value's text form through optString.
   */
  public static Api_TRACELOG_LogEntity deserialize(JSONObject jsonobj)
  {
    Api_TRACELOG_LogEntity entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_TRACELOG_LogEntity();
      
      entity.opTime = jsonobj.optLong("opTime");
      if(!jsonobj.isNull("actionType")) entity.actionType = jsonobj.optString("actionType", null);
      
      if(!jsonobj.isNull("pageName")) entity.pageName = jsonobj.optString("pageName", null);
      
      if(!jsonobj.isNull("event")) entity.event = jsonobj.optString("event", null);
      
      if(!jsonobj.isNull("features")) entity.features = jsonobj.optString("features", null);
      
    }
    
    return entity;
  }
  
  /**
   * opTime is always written, even when 0. Each text field is written only when non-null, so
   * absent fields stay absent after a round trip.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    
    jsonobj.put("opTime", this.opTime);
    if(this.actionType != null) jsonobj.put("actionType", this.actionType);
    
    if(this.pageName != null) jsonobj.put("pageName", this.pageName);
    
    if(this.event != null) jsonobj.put("event", this.event);
    
    if(this.features != null) jsonobj.put("features", this.features);
    
    return jsonobj;
  }
}
