/*
 * Callable that builds the doctor-count label from the locally stored doctor list. It returns
 * "(n)" for n doctors, and an empty string when there is no stored response or its list is null.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.data.LocalDataStore;

import java.util.concurrent.Callable;

class DoctorCountCallable implements Callable {
    private final AddrBookActivityV2 activity;

    DoctorCountCallable(AddrBookActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    public Object call() throws Exception {
        return countText();
    }

    public String countText() {
        String count = "";
        Api_DOCTOR_User_ArrayResp resp = LocalDataStore.getInstance().getDoctors();
        if(resp != null) {
            if(resp.value != null) {
                // For example, 12 entries give "(12)".
                count = "("+resp.value.size()+")";
            }
        }
        return count;
    }
}
