/*
 * Holds an article with four text fields, title, description, url and picurl, and converts it to
 * and from an org.json object. Each field is optional in both directions.
 */
package com.alterel.uep.client.api.resp;

import org.json.JSONException;
import org.json.JSONObject;

public class Api_WX_KFArticle
{
  public String title;
  public String description;
  public String url;
  public String picurl;
  
  public static Api_WX_KFArticle deserialize(String json) throws JSONException
  {
    return ((json == null) || (json.isEmpty()))
           ? null
           : (Api_WX_KFArticle.deserialize(new JSONObject(json)));
  }
  
  /**
   * Returns null for a null or key-less object. Each field stays null when its key is absent or
   * JSON null.
   */
  public static Api_WX_KFArticle deserialize(JSONObject jsonobj)
  {
    Api_WX_KFArticle entity = null;
    
    if((jsonobj != null) && (jsonobj.length() > 0))
    {
      entity = new Api_WX_KFArticle();
      
      if(!jsonobj.isNull("title")) entity.title = jsonobj.optString("title", null);
      
      if(!jsonobj.isNull("description")) entity.description = jsonobj.optString("description", null);
      
      if(!jsonobj.isNull("url")) entity.url = jsonobj.optString("url", null);
      
      if(!jsonobj.isNull("picurl")) entity.picurl = jsonobj.optString("picurl", null);
      
    }
    
    return entity;
  }
  
  /**
   * Only non-null fields are written, so an entity with all fields null serializes to {}, and
   * deserialize reads that back as null.
   */
  public JSONObject serialize() throws JSONException
  {
    JSONObject jsonobj = new JSONObject();
    
    if(this.title != null) jsonobj.put("title", this.title);
    
    if(this.description != null) jsonobj.put("description", this.description);
    
    if(this.url != null) jsonobj.put("url", this.url);
    
    if(this.picurl != null) jsonobj.put("picurl", this.picurl);
    
    return jsonobj;
  }
}
