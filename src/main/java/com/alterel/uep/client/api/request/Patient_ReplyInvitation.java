/*
 * Builds a patient.replyInvitation request from an invitation id and a reply state, with an
 * optional remark, and reads the outcome as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

public class Patient_ReplyInvitation
	extends BaseRequest<Api_BoolResp> {

    /**
     * id is stored as decimal text and replyState as given, so id 5 with state "ACCEPT" sends "5"
     * and "ACCEPT". Any put failure is rethrown as a LocalException, SERIALIZE_ERROR, 1020.
     */
    public Patient_ReplyInvitation(long id,String replyState) {
	    super("patient.replyInvitation", 8192);
        try {
            this.params.put("id", String.valueOf(id));
            this.params.put("replyState", replyState);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }
     
    /**
     * Adds an optional remark next to the id and state; a failure is wrapped the same way as in
     * the constructor.
     */
    public void setRemark(String remark) {
        try {
            this.params.put("remark", remark);
        }
        catch (Exception e) {
            throw new LocalException(e,
                                     "SERIALIZE_ERROR",
                                     1020);
        }
    }  
    /**
     * Returns the raw response code; response must not be null.
     */
    public int handleError() {
        switch (this.response.code) {
            default:
                return this.response.code;
        }
    }
    /**
     * A deserialize failure is logged and gives null.
     */
    @Override
    protected Api_BoolResp getResult(JSONObject json) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(json);
        }
        catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
		return result;
    }
    

}
