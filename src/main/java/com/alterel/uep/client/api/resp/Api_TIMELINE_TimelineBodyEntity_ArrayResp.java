/*
 * Wraps a response whose top-level object carries the key "value" holding an array of timeline
 * entries. Each element is converted by the timeline entry's own deserialize and serialize, so
 * this class only handles the outer object and the array.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TimelineBodyEntity_ArrayResp
{
  public List<Api_TIMELINE_TimelineBodyEntity> value;
  
  public static Api_TIMELINE_TimelineBodyEntity_ArrayResp deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_TIMELINE_TimelineBodyEntity_ArrayResp.deserialize(new JSONObject(json)));
  }
  
  /**
   * An input of {} returns null rather than an entity with a null list. {"value":[]} returns an
   * entity with an empty list, and a missing or non-array "value" leaves the list null.
   */
  public static Api_TIMELINE_TimelineBodyEntity_ArrayResp deserialize(JSONObject jsonobj)
  {
    Api_TIMELINE_TimelineBodyEntity_ArrayResp entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_TIMELINE_TimelineBodyEntity_ArrayResp();
      JSONObject _jo = null;
      JSONArray _ja = null;
      
      
      // Empty or non-object elements are skipped, so the list may be shorter than the JSON array.
      _ja = jsonobj.optJSONArray("value");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.value = new ArrayList<Api_TIMELINE_TimelineBodyEntity>(_len);
        for(int i=0; i<_len; i++)
        {
          _jo = _ja.optJSONObject(i);
          if((_jo != null) && (_jo.length() > 0)) entity.value.add(Api_TIMELINE_TimelineBodyEntity.deserialize(_jo));
        }
      }
    }
    
    return entity;
  }
  
  /**
   * A null list produces {}, which deserialize reads back as null rather than as an empty wrapper.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    if(this.value != null)
    {
      _ja = new JSONArray();
      for(Api_TIMELINE_TimelineBodyEntity _ent : this.value)
      {
        if(_ent != null) _ja.put(_ent.serialize());
      }
      
      jsonobj.put("value", _ja);
    }
    
    return jsonobj;
  }
}
