/*
 * Holds a precondition of a template question: a sequence number, a type string and an int array
 * of options. It converts to and from org.json objects in the same pattern as the question entity
 * that nests it.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TemplateQuestionPreconditionEntity
{
  public int seq;
  public String type;
  public int[] options;
  
  public static Api_TIMELINE_TemplateQuestionPreconditionEntity deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_TIMELINE_TemplateQuestionPreconditionEntity.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. When "seq" is missing or not numeric it becomes 0,
   * and "type" stays null when it is absent or JSON null.
   */
  public static Api_TIMELINE_TemplateQuestionPreconditionEntity deserialize(JSONObject jsonobj)
  {
    Api_TIMELINE_TemplateQuestionPreconditionEntity entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_TIMELINE_TemplateQuestionPreconditionEntity();
      JSONArray _ja = null;
      
      entity.seq = jsonobj.optInt("seq");
      if(!jsonobj.isNull("type")) entity.type = jsonobj.optString("type", null);
      
      // Unlike the object lists elsewhere, every element is kept. optInt gives 0 for a non-numeric
      // or null element, so [3,"x",null] becomes {3,0,0} and the array length matches the JSON
      // length.
      _ja = jsonobj.optJSONArray("options");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.options = new int[_len];
        for(int i=0; i<_len; i++)
        {
          entity.options[i] = _ja.optInt(i);
        }
      }
    }
    
    return entity;
  }
  
  /**
   * Options are written back in array order. A null options array omits the key, which deserialize
   * reads back as null.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    jsonobj.put("seq", this.seq);
    if(this.type != null) jsonobj.put("type", this.type);
    
    if(this.options != null)
    {
      _ja = new JSONArray();
      for(int _num : this.options)
      {
        _ja.put(_num);
      }
      
      jsonobj.put("options", _ja);
    }
    
    return jsonobj;
  }
}
