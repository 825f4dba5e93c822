/*
 * Builds the doctor.getScanQRCode call. The constructor stores the scanned QR code text, and
 * getResult parses the reply into an Api_DOCTOR_ScanQRCodeResultEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ScanQRCodeResultEntity;

import org.json.JSONObject;

public class Doctor_GetScanQRCode extends BaseRequest<Api_DOCTOR_ScanQRCodeResultEntity> {

	/**
	 * 获取扫描二维码内容
	 * @param	QRCodeContent 二维码信息
	 */
	public Doctor_GetScanQRCode(String QRCodeContent) {
		super("doctor.getScanQRCode", 8192);
		try {
			// The content is stored as given under the "QRCodeContent" key, unlike the long ids
			// elsewhere, which go through String.valueOf.
			params.put("QRCodeContent", QRCodeContent);
		} catch (Exception e) {
			throw new LocalException(e, "SERIALIZE_ERROR", 1020);
		}
	}
	
	public int handleError() {
		switch (response.code) {
			default:
				return response.code;
		}
	}
	
	@Override
	protected Api_DOCTOR_ScanQRCodeResultEntity getResult(JSONObject jsonObject) {
		Api_DOCTOR_ScanQRCodeResultEntity resp = null;
		try {
			resp = Api_DOCTOR_ScanQRCodeResultEntity.deserialize(jsonObject);
		} catch (Exception e) {
			logger.error(e, "Api_DOCTOR_ScanQRCodeResultEntity deserialize failed.");
		}
		// Null means deserialize threw, and the error is only logged.
		return resp;
	}
}
