/*
 * Builds the "doctor.doSMSInviteDr" request from a serialized invite info entity and a message
 * content string. It parses the reply as an Api_DOCTOR_InvitNumEntity_ArrayResp rather than a
 * boolean. The entity goes out as JSON text, and the content is stored unchanged.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInviteInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_InvitNumEntity_ArrayResp;

import org.json.JSONObject;

public class Doctor_DoSMSInviteDr extends
		BaseRequest<Api_DOCTOR_InvitNumEntity_ArrayResp> {
	public Doctor_DoSMSInviteDr(Api_DOCTOR_DoctorInviteInfoEntity inviteInfoEntity,
			String content) {
		super("doctor.doSMSInviteDr", 8192);
		try {
			// A null inviteInfoEntity throws here and becomes the SERIALIZE_ERROR LocalException.
			params.put("inviteInfoEntity", inviteInfoEntity.serialize().toString());
			params.put("content", content);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}

	public int handleError() {
		switch (this.response.code) {
		}
		return this.response.code;
	}

	protected Api_DOCTOR_InvitNumEntity_ArrayResp getResult(JSONObject json) {
		Api_DOCTOR_InvitNumEntity_ArrayResp ret = null;
		try {
			ret = Api_DOCTOR_InvitNumEntity_ArrayResp.deserialize(json);
		} catch (Exception e) {
			// A failed parse is logged and null is returned.
			logger.error(e,
					new Object[] { "Api_DOCTOR_InvitNumEntity_ArrayResp deserialize failed." });
		}
		return ret;
	}
}
