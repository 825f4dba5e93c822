/*
 * Opens the friend request screen for the doctor shown on the detail screen, passing a trimmed
 * copy of the doctor as a JSON string, and closes the detail screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;

import org.json.JSONException;

class RequestFriendClickListener2 implements View.OnClickListener {
	final DoctorDetailActivity activity;

	RequestFriendClickListener2(DoctorDetailActivity doctorDetailActivity) {
		activity = doctorDetailActivity;
	}

	@Override
	public void onClick(View view) {
		// Nothing happens until both the doctor entity and its dbEntity have loaded.
		if (activity.doctorEntity != null && activity.doctorEntity.dbEntity != null) {
			// Only the id, avatar URL, name and hospital are copied into the entity that is sent.
			Api_DOCTOR_DoctorBasicEntity friendEntity = new Api_DOCTOR_DoctorBasicEntity();
			friendEntity.id = activity.doctorEntity.dbEntity.id;
			friendEntity.headerImageUrl = activity.doctorEntity.dbEntity.headerImageUrl;
			friendEntity.name = activity.doctorEntity.dbEntity.name;
			friendEntity.hospital = activity.doctorEntity.dbEntity.hospital;
			Intent intent = new Intent(activity, RequestFriendActivity.class);
			try {
				intent.putExtra("doctor", friendEntity.serialize().toString());
				activity.startActivity(intent);
				activity.finish();
			} catch (JSONException e) {
			}
		}
	}
}
