/*
 * Builds "mail.send" from a recipient string and content, and decodes the reply as an
 * Api_BoolResp. subject and isText are optional extras set after construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param to    type:String
 * @param content    type:String
 */
public class Mail_Send extends BaseRequest<Api_BoolResp> {
     public Mail_Send(String to, String content) {
		// Passes 536870912 to the base class, where the integral requests pass 8192.
		super("mail.send", 536870912);
		try {
				params.put("to", to);
				params.put("content", content);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param subject    type:String
     */

     public void setSubject(String subject) {
		try {
			// subject is sent only if this setter runs; otherwise no subject key is added here.
			params.put("subject", subject);
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param isText    type:boolean
     */

     public void setIsText(boolean isText) {
		try {
			// The flag is sent as text, so true becomes "true" and false becomes "false".
			params.put("isText", String.valueOf(isText));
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
        // When decoding fails, null is returned with a log entry.
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
