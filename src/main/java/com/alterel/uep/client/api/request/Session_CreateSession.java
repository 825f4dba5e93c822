/*
 * Builds the session.createSession call: the constructor requires only type, and each setter adds
 * one optional field to the inherited params before sending. Numbers are stored as decimal strings
 * and the userId list as JSON array text. Every failure while filling params surfaces as a
 * LocalException tagged SERIALIZE_ERROR, and the reply is parsed into an Api_SESSION_Session, or
 * null if parsing fails.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;

import org.json.JSONArray;
import org.json.JSONObject;

public class Session_CreateSession extends BaseRequest<Api_SESSION_Session> {

	public Session_CreateSession(int type) {
		super("session.createSession", 8192);
		try {
			this.params.put("type", String.valueOf(type));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setName(String name) {
		try {
			// The string is stored as given, with no conversion, unlike the numeric setters.
			this.params.put("name", name);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setUserId(long[] userId) {
		try {
			JSONArray userIdArray = new JSONArray();
			// A null array sends "[]", the same as an empty one, and {5, 9} becomes "[5,9]".
			if (userId != null) {
				for (long item : userId) {
					userIdArray.put(item);
				}
			}
			this.params.put("userId", userIdArray.toString());
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setPatientId(long patientId) {
		try {
			this.params.put("patientId", String.valueOf(patientId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setDoctorId(long doctorId) {
		try {
			this.params.put("doctorId", String.valueOf(doctorId));
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setNotice(String notice) {
		try {
			this.params.put("notice", notice);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setIntro(String intro) {
		try {
			this.params.put("intro", intro);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public void setIcon(String icon) {
		try {
			this.params.put("icon", icon);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR",
					1020);
		}
	}

	public int handleError() {
		switch (this.response.code) {
		default:
			return this.response.code;
		}
	}

	@Override
	protected Api_SESSION_Session getResult(JSONObject json) {
		Api_SESSION_Session obj = null;
		try {
			// Parse errors are logged and swallowed, so a null return can mean a reply that could
			// not be read.
			obj = Api_SESSION_Session.deserialize(json);
		} catch (Exception e) {
			this.logger.error(e, "Api_SESSION_Session deserialize failed.");
		}
		return obj;
	}

}
