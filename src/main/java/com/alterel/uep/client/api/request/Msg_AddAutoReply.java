/*
 * Sends an Api_MSG_CustomReplies object as "msg.addAutoReply" and decodes the reply into the same
 * type.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_MSG_CustomReplies;

import org.json.JSONObject;

/**
 * @param customReplies    type:Api_MSG_CustomReplies
 */
public class Msg_AddAutoReply extends BaseRequest<Api_MSG_CustomReplies> {
     public Msg_AddAutoReply(Api_MSG_CustomReplies customReplies) {
		super("msg.addAutoReply", 536870912);
		try {
			// The object's serialize() output is stored as JSON text. A null customReplies throws
			// NullPointerException here, which the catch turns into a LocalException with
			// SERIALIZE_ERROR and 1020.
			params.put("customReplies", customReplies.serialize().toString());
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Only a default branch exists, so the code returns unchanged.
        switch (response.code) {

            default:
                return response.code;
        }


    }

    @Override
    protected Api_MSG_CustomReplies getResult(JSONObject obj) {
        // If the reply cannot be decoded, null is returned after logging.
        Api_MSG_CustomReplies result = null;
        try {
            result = Api_MSG_CustomReplies.deserialize(obj);
        }catch (Exception e) {
            logger.error(e, "Api_MSG_CustomReplies deserialize failed.");
        }
        return result;
    }
}
