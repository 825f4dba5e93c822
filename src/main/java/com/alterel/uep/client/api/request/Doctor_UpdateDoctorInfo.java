/*
 * Sends a whole Api_DOCTOR_DoctorInfoEntity as one parameter of the doctor.updateDoctorInfo call
 * and reads the reply as an Api_BoolResp. The entity is serialized once, in the constructor, so
 * later changes to it do not reach params.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;

import org.json.JSONObject;

public class Doctor_UpdateDoctorInfo extends BaseRequest<Api_BoolResp> {

    /**
     * @param doctorInfoEntity 当前用户基本信息
     */
    public Doctor_UpdateDoctorInfo(Api_DOCTOR_DoctorInfoEntity doctorInfoEntity) {
        super("doctor.updateDoctorInfo", 0x2000);
        try {
            // The output of serialize() is turned into a single string under doctorInfoEntity. A
            // null entity throws a NullPointerException here, and the catch below rewraps it.
            params.put("doctorInfoEntity", doctorInfoEntity.serialize().toString());
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    /**
     * Every response.code is passed back unchanged through the default branch.
     */
    public int handleError() {
        switch (response.code) {
            default:
                return response.code;
        }
    }

    @Override
    protected Api_BoolResp getResult(JSONObject data) {
        try {
            return Api_BoolResp.deserialize(data);
        } catch (Exception e) {
            logger.error(e, "Api_BoolResp deserialize failed.", new Object[0]);
            return null;
        }
    }
}
