/*
 * Maps a paging query over session articles between a JSON object and public fields: a session id,
 * page number and size, an int array of types and a list of classify strings. deserialize(String)
 * parses the text and hands the JSONObject to deserialize(JSONObject). That method fills each
 * field through org.json's lenient opt getters, so absent keys become 0 or null instead of raising
 * errors. serialize reverses this: it always writes the three numbers and writes the two arrays
 * only when they are non-null.
 */
package com.alterel.uep.client.api.resp;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Api_SESSION_SessionArticleQuery {

    public long sessionId;

    public int currentPage;

    public int pageSize;

    /**
     * Stays null when the JSON has no "type" array. An empty array gives a zero-length int[]
     * instead, and serialize keeps that difference by omitting the key in the first case and
     * writing [] in the second.
     */
    public int[] type;

    public List<String> classify;

    public static Api_SESSION_SessionArticleQuery deserialize(String jsonString) throws JSONException {

        // Null or empty text short-circuits to null. Any other text that is not a JSON object
        // makes the JSONObject constructor throw JSONException.
        if (jsonString == null || jsonString.isEmpty()) {
            return null;
        }

        return deserialize(new JSONObject(jsonString));
    }

    public static Api_SESSION_SessionArticleQuery deserialize(JSONObject json) {
        Api_SESSION_SessionArticleQuery result = null;

        // An empty object such as {} also yields null, not an instance with zeroed fields.
        if (json != null && json.length() > 0) {
            result = new Api_SESSION_SessionArticleQuery();
            
            // sessionId
            result.sessionId = json.optLong("sessionId");
            
            // currentPage
            result.currentPage = json.optInt("currentPage");
            
            // pageSize
            result.pageSize = json.optInt("pageSize");
            
            // type
            JSONArray typeArray = json.optJSONArray("type");
            if (typeArray != null) {
                int typeLength = typeArray.length();
                
                result.type = new int[typeLength];
                
                for (int i = 0; i < typeLength; i++) {
                    // optInt falls back to 0 for an entry that is null or not numeric, so [5,
                    // null] becomes {5, 0}.
                    result.type[i] = typeArray.optInt(i);
                }
            }
            
            // classify
            JSONArray classifyArray = json.optJSONArray("classify");
            if (classifyArray != null) {
                int classifyLength = classifyArray.length();
                
                result.classify = new ArrayList<String>(classifyLength);
                
                for (int i = 0; i < classifyLength; i++) {
                    
                    // JSON nulls are kept as null elements, so each position matches the source
                    // array.
                    if (!classifyArray.isNull(i)) {
                        result.classify.add(classifyArray.optString(i, null));
                    }
                    else {
                        // Every earlier pass appended exactly one element, so the list size is i
                        // here and add(i, null) appends at the end. For example, ["a", null] gives
                        // index 1 = null.
                        result.classify.add(i, null);
                    }
                }
            }
        }

        return result;
    }

    public JSONObject serialize() throws JSONException {
        JSONObject result = new JSONObject();

        // sessionId
        result.put("sessionId", this.sessionId);
        
        // currentPage
        result.put("currentPage", this.currentPage);
        
        // pageSize
        result.put("pageSize", this.pageSize);
        
        // type
        if (this.type != null) {
            JSONArray typeArray = new JSONArray();
            
            for (int typeItem : this.type) {
                typeArray.put(typeItem);
            }
            
            result.put("type", typeArray);
        }
        
        // classify
        if (this.classify != null) {
            JSONArray classifyArray = new JSONArray();
            
            for (String classifyItem : this.classify) {
                // Null elements are passed to put as they are, unlike the object-list classes,
                // which skip null items.
                classifyArray.put(classifyItem);
            }
            
            result.put("classify", classifyArray);
        }

        return result;
    }
}
