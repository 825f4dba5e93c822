/*
 * Holds one question of a timeline template and converts it to and from JSON with the org.json
 * library. The string overload of deserialize parses the text and hands it to the JSONObject
 * overload. That overload fills scalar fields and builds the option and precondition lists by
 * calling the matching entity's own deserialize for each array element. serialize goes the other
 * way and calls serialize on each list element, so the nested entity types must support both
 * directions.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_TIMELINE_TemplateQuestionEntity
{
  public long id;
  public int step;
  public int sequence;
  public String question;
  public String inputPrompt;
  public String answerHints;
  public String sameTypeBigTitle;
  public int inputType;
  public List<Api_TIMELINE_TemplateOptionEntity> options;
  public int choiceInputType;
  public List<Api_TIMELINE_TemplateQuestionPreconditionEntity> preconditions;
  public int required;
  
  /**
   * A null or empty string returns null without parsing. Any other text is parsed into a
   * JSONObject first, so malformed text throws JSONException before the object overload runs.
   */
  public static Api_TIMELINE_TemplateQuestionEntity deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_TIMELINE_TemplateQuestionEntity.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null object or one with no keys, so callers must null-check the result.
   * Numeric fields use the opt getters, which leave 0 when a key is missing or not numeric. String
   * fields stay null when the key is absent or JSON null.
   */
  public static Api_TIMELINE_TemplateQuestionEntity deserialize(JSONObject jsonobj)
  {
    Api_TIMELINE_TemplateQuestionEntity entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_TIMELINE_TemplateQuestionEntity();
      JSONObject _jo = null;
      JSONArray _ja = null;
      
      entity.id = jsonobj.optLong("id");
      entity.step = jsonobj.optInt("step");
      entity.sequence = jsonobj.optInt("sequence");
      if(!jsonobj.isNull("question")) entity.question = jsonobj.optString("question", null);
      
      if(!jsonobj.isNull("inputPrompt")) entity.inputPrompt = jsonobj.optString("inputPrompt", null);
      
      if(!jsonobj.isNull("answerHints")) entity.answerHints = jsonobj.optString("answerHints", null);
      
      if(!jsonobj.isNull("sameTypeBigTitle")) entity.sameTypeBigTitle = jsonobj.optString("sameTypeBigTitle", null);
      
      entity.inputType = jsonobj.optInt("inputType");
      
      // The list is allocated only when "options" is an array, so a missing key leaves options
      // null while [] gives an empty list. Empty or non-object elements are skipped, so the list
      // can be shorter than the array: [{"id":1},{},null] yields one entry.
      _ja = jsonobj.optJSONArray("options");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.options = new ArrayList<Api_TIMELINE_TemplateOptionEntity>(_len);
        for(int i=0; i<_len; i++)
        {
          _jo = _ja.optJSONObject(i);
          if((_jo != null) && (_jo.length() > 0)) entity.options.add(Api_TIMELINE_TemplateOptionEntity.deserialize(_jo));
        }
      }
      
      entity.choiceInputType = jsonobj.optInt("choiceInputType");
      
      // Preconditions follow the same rules as options: the list is null when the key is missing,
      // and empty or non-object elements are dropped.
      _ja = jsonobj.optJSONArray("preconditions");
      if(_ja != null)
      {
        int _len = _ja.length();
        entity.preconditions = new ArrayList<Api_TIMELINE_TemplateQuestionPreconditionEntity>(_len);
        for(int i=0; i<_len; i++)
        {
          _jo = _ja.optJSONObject(i);
          if((_jo != null) && (_jo.length() > 0)) entity.preconditions.add(Api_TIMELINE_TemplateQuestionPreconditionEntity.deserialize(_jo));
        }
      }
      
      entity.required = jsonobj.optInt("required");
    }
    
    return entity;
  }
  
  /**
   * Numeric fields are always written, even when 0. Strings and lists are written only when
   * non-null, and null list entries are skipped, so a round trip does not bring back elements that
   * were dropped.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    JSONArray _ja = null;
    
    jsonobj.put("id", this.id);
    jsonobj.put("step", this.step);
    jsonobj.put("sequence", this.sequence);
    if(this.question != null) jsonobj.put("question", this.question);
    
    if(this.inputPrompt != null) jsonobj.put("inputPrompt", this.inputPrompt);
    
    if(this.answerHints != null) jsonobj.put("answerHints", this.answerHints);
    
    if(this.sameTypeBigTitle != null) jsonobj.put("sameTypeBigTitle", this.sameTypeBigTitle);
    
    jsonobj.put("inputType", this.inputType);
    if(this.options != null)
    {
      _ja = new JSONArray();
      for(Api_TIMELINE_TemplateOptionEntity _ent : this.options)
      {
        if(_ent != null) _ja.put(_ent.serialize());
      }
      
      jsonobj.put("options", _ja);
    }
    
    jsonobj.put("choiceInputType", this.choiceInputType);
    if(this.preconditions != null)
    {
      _ja = new JSONArray();
      for(Api_TIMELINE_TemplateQuestionPreconditionEntity _ent : this.preconditions)
      {
        if(_ent != null) _ja.put(_ent.serialize());
      }
      
      jsonobj.put("preconditions", _ja);
    }
    
    jsonobj.put("required", this.required);
    
    return jsonobj;
  }
}
