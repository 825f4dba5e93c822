/*
 * Receives the doctor whose transfer button was tapped in DoctorTransferAdapter.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;

public interface TransferCallback {
    void onTransferRequested(Api_FRIEND_DoctorInfoEntity info);
}
