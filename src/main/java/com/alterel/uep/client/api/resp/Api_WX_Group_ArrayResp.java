/*
 * Wraps a response whose top-level object has a "value" array of group records. Each element is
 * converted through the group entity's own deserialize and serialize, so this class handles only
 * the outer object and the array.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_Group_ArrayResp
{
  public List<Api_WX_Group> value;
  
  public static Api_WX_Group_ArrayResp deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_Group_ArrayResp.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for {} or null. {"value":[]} gives an empty list, and a missing or non-array
   * "value" leaves the list null.
   */
  public static Api_WX_Group_ArrayResp deserialize(JSONObject jsonobj)
  {
    Api_WX_Group_ArrayResp entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_Group_ArrayResp();
      JSONObject _jo = null;
      JSONArray _ja = null;
      
      
      // Non-object or empty-object elements are skipped, so [{"id":1},{}] yields a single group.
      _ja = jsonobj.optJSONArray("value");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.value = new ArrayList<Api_WX_Group>(_len);
        for(int i=0; i<_len; i++)
        {
          _jo = _ja.optJSONObject(i);
          if((_jo != null) && (_jo.length() > 0)) entity.value.add(Api_WX_Group.deserialize(_jo));
        }
      }
    }
    
    return entity;
  }
  
  /**
   * A null list serializes to {}, which deserialize turns back into null.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    if(this.value != null)
    {
      _ja = new JSONArray();
      for(Api_WX_Group _ent : this.value)
      {
        if(_ent != null) _ja.put(_ent.serialize());
      }
      
      jsonobj.put("value", _ja);
    }
    
    return jsonobj;
  }
}
