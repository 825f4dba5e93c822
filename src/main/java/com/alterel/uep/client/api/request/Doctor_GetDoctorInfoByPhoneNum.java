/*
 * Looks up a doctor by phone number through doctor.getDoctorInfoByPhoneNum and checks the number
 * against a digits-only pattern. The reply is parsed into a basic doctor entity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * <pre>
 * 通过手机号码获取医生的信息
 * </pre>
 */
public class Doctor_GetDoctorInfoByPhoneNum extends BaseRequest<Api_DOCTOR_DoctorBasicEntity> {
    /**
     * <pre>
     * 手机号
     * </pre>
     * @param 	phoneNumber
     */
    public Doctor_GetDoctorInfoByPhoneNum(String phoneNumber) {
        super("doctor.getDoctorInfoByPhoneNum", 8192);
        try {
            // A mismatch records a verify error on phoneNumber, but the value stays in params. For
            // example, "13800001111" passes, while "+8613800001111" fails on the plus sign.
            params.put("phoneNumber", phoneNumber);	if(!r_phoneNumber.matcher(phoneNumber).matches()) setVerifyError("phoneNumber", "请输入正确的手机号码");
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
	/**
	 * This field is initialized once super(...) returns and before the constructor body, so it is
	 * non-null when the check above runs.
	 */
	private Pattern r_phoneNumber = Pattern.compile("[0-9]*");    
    public int handleError() {
        switch(response.code){
    
            default:
                return response.code;
        }
    }
    
	@Override
	protected Api_DOCTOR_DoctorBasicEntity getResult(JSONObject rawJson) {
        Api_DOCTOR_DoctorBasicEntity result = null;
        try {
            result = Api_DOCTOR_DoctorBasicEntity.deserialize(rawJson);
        } catch (Exception e) {
			logger.error(e, "Api_DOCTOR_DoctorBasicEntity deserialize failed.");
        }
        return result;
	}
}
