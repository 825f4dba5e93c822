/*
 * Handles a hospital tap in SelectHospitalActivity in one of two modes. In add-friend mode it
 * opens AddFriendListActivity for the tapped hospital and leaves this screen open. Otherwise it
 * saves the hospital's name, province, city and id in SharedDataStore and copies them onto the
 * doctor info entity built by MainApplication. It then closes with RESULT_OK.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class HospitalItemClickListener implements AdapterView.OnItemClickListener {
    final SelectHospitalActivity activity;

    HospitalItemClickListener(SelectHospitalActivity activity) {
        this.activity = activity;
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        activity.hospitalAdapter.setSelectedPosition(arg2);
        activity.hospitalAdapter.notifyDataSetChanged();
        Api_COMMON_HospitalEntity h = activity.hospitalAdapter.getSelectedHospital();
        // With no selected hospital, the tap only changes the highlight and nothing else happens.
        if (h != null) {
            if (activity.addFriendMode) {
                Intent intent = new Intent(activity, AddFriendListActivity.class);
                // The next screen receives the hospital id and name as the extras "hospitalId" and
                // "name".
                intent.putExtra("hospitalId", h.id);
                intent.putExtra("name", h.name);
                activity.startActivity(intent);
            } else {
                SharedDataStore.getInstance().putValue("hospital", h.name);
                SharedDataStore.getInstance().putValue("province", h.province);
                SharedDataStore.getInstance().putValue("city", h.city);
                SharedDataStore.getInstance().putValue("hospitalId", h.id);
                Api_DOCTOR_DoctorInfoEntity doctorEntity = MainApplication.getInstance().buildDoctorInfoEntity();
                // When MainApplication builds no entity, only the SharedDataStore values are
                // written, and the activity still closes.
                if(doctorEntity != null) {
                    doctorEntity.hospitalId = h.id;
                    doctorEntity.province = h.province;
                    doctorEntity.city = h.city;
                }
                activity.setResult(activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
