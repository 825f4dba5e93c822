/*
 * Builds a common.getOssSig request whose six string parameters are each supplied by their own
 * optional setter, and reads the reply as an Api_StringResp. The constructor stores nothing, so
 * only the keys whose setters were called are present.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_StringResp;

import org.json.JSONObject;

public class Common_GetOssSig extends BaseRequest<Api_StringResp> {

    public Common_GetOssSig() {
        super("common.getOssSig", 0);

    }

    public void setM(String m) {
        try {
            // The value is stored under the key m exactly as given.
            this.params.put("m", m);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setMd5(String md5) {
        // Each setter has its own try block, so a failure in one throws LocalException without
        // affecting keys already stored.
        try {
            this.params.put("md5", md5);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setType(String type) {
        try {
            this.params.put("type", type);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setDate(String date) {
        // date is stored as a plain string, with no parsing or formatting.
        try {
            this.params.put("date", date);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setXoss(String xoss) {
        // xoss is stored under that exact key name, unchanged.
        try {
            this.params.put("xoss", xoss);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public void setResource(String resource) {
        // This is the last of the six independent setters, and they may be called in any order.
        try {
            this.params.put("resource", resource);
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    public int handleError() {
        // This returns the code from the inherited response.
        int code = this.response.code;
        return code;
    }

    @Override
    protected Api_StringResp getResult(JSONObject obj) {
        Api_StringResp entity = null;
        try {
            // A parse failure is logged, and null is returned.
            entity = Api_StringResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_StringResp deserialize failed.");
        }
        return entity;
    }
}
