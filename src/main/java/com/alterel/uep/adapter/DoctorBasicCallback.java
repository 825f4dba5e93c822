/*
 * Callback contract that receives one chosen basic doctor entity.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

public interface DoctorBasicCallback {
    void onDoctorBasicSelected(Api_DOCTOR_DoctorBasicEntity doctor);
}
