/*
 * Builds "msg.pushRegisterSync" from four required strings and decodes the reply as an
 * Api_BoolResp. Two optional strings, pushService and driveToken, are added by setters after
 * construction.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * @param regId    type:String
 * @param regAlias    type:String
 * @param userAccount    type:String
 * @param driveSystem    type:String
 */
public class Msg_PushRegisterSync extends BaseRequest<Api_BoolResp> {
     public Msg_PushRegisterSync(String regId, String regAlias, String userAccount, String driveSystem) {
		super("msg.pushRegisterSync", 8192);
		try {
				// The four strings are put as given; none is checked for null or format here.
				params.put("regId", regId);
				params.put("regAlias", regAlias);
				params.put("userAccount", userAccount);
				params.put("driveSystem", driveSystem);
		} catch (Exception e) {
			// Any failure while filling params becomes a LocalException with SERIALIZE_ERROR and
			// 1020.
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param pushService    type:String
     */

     public void setPushService(String pushService) {
		try {
			// pushService is sent only when this setter is called.
			params.put("pushService", pushService);
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
    
    /**
	 * @param driveToken    type:String
     */

     public void setDriveToken(String driveToken) {
		try {
			// driveToken is likewise absent unless this setter is called.
			params.put("driveToken", driveToken);
			return;
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

    public int handleError() {

        // Every reply code is returned as is.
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
