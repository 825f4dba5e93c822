/*
 * Builds an "sms.sendBroadcastTaskType" call that returns an Api_BoolResp. The constructor stores
 * the phone numbers and content, setSmsType can add an optional field, and getResult maps the
 * reply JSON. Any failure while filling params becomes a LocalException with "SERIALIZE_ERROR" and
 * 1020.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Sms_SendBroadcastTaskType extends BaseRequest<Api_BoolResp> {
    public Sms_SendBroadcastTaskType(List<String> phoneNumbers, String content) {
        super("sms.sendBroadcastTaskType", 536870912);
        try {
            // The numbers go out as one JSON string, e.g. ["a","b"]. A null list becomes "[]"
            // instead of failing.
            JSONArray jsonArrayPhoneNumbers = new JSONArray();
            if (phoneNumbers != null) {
                for (String element : phoneNumbers) {
                    jsonArrayPhoneNumbers.put(element);
                }
            }
            this.params.put("phoneNumbers", jsonArrayPhoneNumbers.toString());
            
            this.params.put("content", content);
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setSmsType(String smsType) {
        try {
            this.params.put("smsType", smsType);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    
    /**
     * The switch has only a default branch, so the server code is passed back unchanged.
     */
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject obj) {
        Api_BoolResp result = null;
        try {
            result = Api_BoolResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.");
        }
        return result;
    }
}
