/*
 * Builds "mail.sendVersatile" and decodes the reply as an Api_BoolResp, or returns null if
 * decoding fails. Each list field (to, cc, bcc, attr and attrFilename) is packed into a JSON array
 * string before it is put into params. The constructor sets to and content; subject, isHtml and
 * the other lists are optional setters called after construction. handleError passes the reply
 * code through.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * @param to    type:List<String>
 * @param content    type:String
 */
public class Mail_SendVersatile extends BaseRequest<Api_BoolResp> {
     public Mail_SendVersatile(List<String> to, String content) {
		super("mail.sendVersatile", 536870912);
		try {
			// A null to list still yields an empty array, so the key is sent as "[]" rather than
			// skipped.
			JSONArray ary = new JSONArray();
			if(null != to){
				for(String v: to){
    					ary.put(v);
    				}
			}
				// The array is stored as its JSON text, keeping list order, e.g. a list of "a" and
				// "b" becomes ["a","b"].
				params.put("to", ary.toString());
			
				params.put("content", content);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param cc    type:List<String>
     */

     public void setCc(List<String> cc) {
		try {
			JSONArray ary = new JSONArray();
			if(null != cc){
				for(String v: cc){
    					ary.put(v);
    				}
			}
				// Like to, a null cc list is sent as "[]", and each element keeps its list order.
				params.put("cc", ary.toString());
			
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param bcc    type:List<String>
     */

     public void setBcc(List<String> bcc) {
		try {
			JSONArray ary = new JSONArray();
			if(null != bcc){
				for(String v: bcc){
    					ary.put(v);
    				}
			}
				// bcc is packed the same way; an empty list and null both produce "[]".
				params.put("bcc", ary.toString());
			
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param subject    type:String
     */

     public void setSubject(String subject) {
		try {
			params.put("subject", subject);
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param isHtml    type:boolean
     */

     public void setIsHtml(boolean isHtml) {
		try {
			// The flag is sent as text, so true becomes "true".
			params.put("isHtml", String.valueOf(isHtml));
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param attr    type:List<String>
     */

     public void setAttr(List<String> attr) {
		try {
			JSONArray ary = new JSONArray();
			if(null != attr){
				for(String v: attr){
    					ary.put(v);
    				}
			}
				// attr and attrFilename are packed separately; nothing here checks that the two
				// lists have the same length or match up by index.
				params.put("attr", ary.toString());
			
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param attrFilename    type:List<String>
     */

     public void setAttrFilename(List<String> attrFilename) {
		try {
			JSONArray ary = new JSONArray();
			if(null != attrFilename){
				for(String v: attrFilename){
    					ary.put(v);
    				}
			}
				params.put("attrFilename", ary.toString());
			
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Every code is returned unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        // Null is returned after a logged decode failure.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
