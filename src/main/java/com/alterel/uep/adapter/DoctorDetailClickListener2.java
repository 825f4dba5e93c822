/*
 * Opens DoctorDetailActivity for the tapped user, passing the user id as "id"; when that id equals
 * the signed-in doctor's own id, "actionType" is also set to "self". With no doctor entity loaded
 * the self check is skipped and only the id is sent.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener2 implements View.OnClickListener {

	final Api_SESSION_User user;
	final UserManageAdapter2 adapter;

	DoctorDetailClickListener2(UserManageAdapter2 adapter, Api_SESSION_User user) {
		this.adapter = adapter;
		this.user = user;
	}

	public void onClick(View v) {
		Intent intent = new Intent(
				adapter.activity,
				DoctorDetailActivity.class);
		intent.putExtra("id", user.id);
		
		if(MainApplication.getInstance().getDoctorEntity() != null
				&& user.id == MainApplication.getInstance().getDoctorEntity().dbEntity.id){
			intent.putExtra("actionType", "self");
		}
		
		adapter.activity.startActivity(intent);
	}

}
