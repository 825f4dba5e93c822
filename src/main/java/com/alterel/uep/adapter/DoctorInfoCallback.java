/*
 * Receives the doctor whose action button was tapped in DoctorInfoAdapter.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;

public interface DoctorInfoCallback {
    void onDoctorInfoAction(Api_FRIEND_DoctorInfoEntity info);
}
