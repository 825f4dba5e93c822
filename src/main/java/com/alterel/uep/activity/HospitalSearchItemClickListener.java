/*
 * Handles a tap on a hospital search result. The adapter first records the position and redraws,
 * then hands back the chosen hospital. In add-friend mode the hospital id and name go to
 * AddFriendListActivity and the search stays open. Otherwise the hospital, province, city and id
 * are stored in SharedDataStore and copied into the doctor info entity, and the activity returns
 * RESULT_OK and closes.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

class HospitalSearchItemClickListener implements AdapterView.OnItemClickListener {
    final SearchActivity activity;

    HospitalSearchItemClickListener(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        // Setting the position before reading it back makes getSelectedHospital return the tapped
        // row.
        activity.hospitalAdapter.setSelectedPosition(position);
        activity.hospitalAdapter.notifyDataSetChanged();
        Api_COMMON_HospitalEntity result = activity.hospitalAdapter.getSelectedHospital();
        // When no hospital is returned, nothing further happens.
        if (result != null) {
            if (activity.addFriendMode) {
                Intent intent = new Intent(activity, AddFriendListActivity.class);
                intent.putExtra("hospitalId", result.id);
                intent.putExtra("name", result.name);
                activity.startActivity(intent);
            } else {
                SharedDataStore.getInstance().putValue("hospital", result.name);
                SharedDataStore.getInstance().putValue("province", result.province);
                SharedDataStore.getInstance().putValue("city", result.city);
                SharedDataStore.getInstance().putValue("hospitalId", result.id);
                Api_DOCTOR_DoctorInfoEntity entity = MainApplication.getInstance().buildDoctorInfoEntity();
                // The entity is updated only when buildDoctorInfoEntity returns one; the
                // SharedDataStore values are written either way.
                if (entity != null) {
                    entity.hospitalId = result.id;
                    entity.province = result.province;
                    entity.city = result.city;
                }
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            }
        }
    }
}
