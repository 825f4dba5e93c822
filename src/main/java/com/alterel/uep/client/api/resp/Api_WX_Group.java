/*
 * Holds a group record with an int id, a name and a long count, and converts it to and from an
 * org.json object.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_Group
{
  public int id;
  public String name;
  public long count;
  
  public static Api_WX_Group deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_Group.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. id and count default to 0, and name stays null
   * when absent or JSON null.
   */
  public static Api_WX_Group deserialize(JSONObject jsonobj)
  {
    Api_WX_Group entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_Group();
      
      entity.id = jsonobj.optInt("id");
      if(!jsonobj.isNull("name")) entity.name = jsonobj.optString("name", null);
      
      entity.count = jsonobj.optLong("count");
    }
    
    return entity;
  }
  
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    
    jsonobj.put("id", this.id);
    if(this.name != null) jsonobj.put("name", this.name);
    
    jsonobj.put("count", this.count);
    
    return jsonobj;
  }
}
