/*
 * Prepares the doctor.msgSwitchSet call, which needs no constructor arguments. Sound and vibration
 * are each added only when their own setter is called, so one request may carry either value,
 * both, or neither. The reply is read as an Api_BoolResp.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;

import org.json.JSONObject;

/**
 * 消息提醒（声音、震动）设置
 */
public class Doctor_MsgSwitchSet extends BaseRequest<Api_BoolResp> {

	public Doctor_MsgSwitchSet() {
		super("doctor.msgSwitchSet", 8192);

	}

	public void setSound(int paramSound) {
		try {
			// The int is stored as decimal text, so 0 becomes "0". No range check is done here.
			params.put("sound", String.valueOf(paramSound));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public void setVibration(int paramVibration) {
		try {
			// The same conversion and LocalException 1020 handling apply as for sound.
			params.put("vibration", String.valueOf(paramVibration));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		return response.code;
	}

	@Override
	protected Api_BoolResp getResult(JSONObject bodyJson) {
		Api_BoolResp result = null;
		try {
			result = Api_BoolResp.deserialize(bodyJson);
		} catch (Exception e) {
			logger.error(e, "Api_BoolResp deserialize failed.");
		}
		return result;
	}

}
