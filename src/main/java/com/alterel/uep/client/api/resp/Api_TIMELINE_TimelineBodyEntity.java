/*
 * Holds one timeline entry: ids, the operator, the template and step, a list of answer bodies, a
 * logic id and a time value. The answer list is built and written by calling deserialize and
 * serialize on the answer body entity for each element. The list-wrapper response type reuses
 * these methods for every array item.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TimelineBodyEntity
{
  public long id;
  public long userId;
  public long operatorUserId;
  public String operatorUsername;
  public long templateId;
  public int step;
  public List<Api_TIMELINE_AnswerBodyEntity> contentBodyList;
  public String logicId;
  public long dateTime;
  
  public static Api_TIMELINE_TimelineBodyEntity deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_TIMELINE_TimelineBodyEntity.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. Missing or non-numeric long and int fields become
   * 0, and string fields stay null when absent or JSON null.
   */
  public static Api_TIMELINE_TimelineBodyEntity deserialize(JSONObject jsonobj)
  {
    Api_TIMELINE_TimelineBodyEntity entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_TIMELINE_TimelineBodyEntity();
      JSONObject _jo = null;
      JSONArray _ja = null;
      
      entity.id = jsonobj.optLong("id");
      entity.userId = jsonobj.optLong("userId");
      entity.operatorUserId = jsonobj.optLong("operatorUserId");
      if(!jsonobj.isNull("operatorUsername")) entity.operatorUsername = jsonobj.optString("operatorUsername", null);
      
      entity.templateId = jsonobj.optLong("templateId");
      entity.step = jsonobj.optInt("step");
      
      // The list exists only when "contentBodyList" is an array. Elements that are not objects, or
      // are empty objects, are skipped, so [{},{"a":1}] gives one answer body.
      _ja = jsonobj.optJSONArray("contentBodyList");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.contentBodyList = new ArrayList<Api_TIMELINE_AnswerBodyEntity>(_len);
        for(int i=0; i<_len; i++)
        {
          _jo = _ja.optJSONObject(i);
          if((_jo != null) && (_jo.length() > 0)) entity.contentBodyList.add(Api_TIMELINE_AnswerBodyEntity.deserialize(_jo));
        }
      }
      
      if(!jsonobj.isNull("logicId")) entity.logicId = jsonobj.optString("logicId", null);
      
      // dateTime is read as a plain long with no unit conversion, and it is 0 when the key is
      // absent.
      entity.dateTime = jsonobj.optLong("dateTime");
    }
    
    return entity;
  }
  
  /**
   * All numeric fields are always written. operatorUsername, logicId and the list are written only
   * when non-null, and null list entries are dropped.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    jsonobj.put("id", this.id);
    jsonobj.put("userId", this.userId);
    jsonobj.put("operatorUserId", this.operatorUserId);
    if(this.operatorUsername != null) jsonobj.put("operatorUsername", this.operatorUsername);
    
    jsonobj.put("templateId", this.templateId);
    jsonobj.put("step", this.step);
    if(this.contentBodyList != null)
    {
      _ja = new JSONArray();
      for(Api_TIMELINE_AnswerBodyEntity _ent : this.contentBodyList)
      {
        if(_ent != null) _ja.put(_ent.serialize());
      }
      
      jsonobj.put("contentBodyList", _ja);
    }
    
    if(this.logicId != null) jsonobj.put("logicId", this.logicId);
    
    jsonobj.put("dateTime", this.dateTime);
    
    return jsonobj;
  }
}
