/*
 * Fills the doctor header of SelectUserManageActivity from a finished bolts Task, setting the
 * avatar image, name and hospital. then delegates to bindDoctorInfo, which always returns null.
 */
package com.alterel.uep.activity;

import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

class UserManageDoctorCallback implements Continuation {

	UserManageDoctorCallback(SelectUserManageActivity activity) {
		this.activity = activity;
	}
	
	/**
	 * The raw Task is passed on unchecked, so its result must be an Api_DOCTOR_DoctorEntity, or
	 * the assignment from getResult throws ClassCastException.
	 */
	@Override
	public Object then(Task callback) {
		return bindDoctorInfo(callback);
	}
	
	public Void bindDoctorInfo(Task<Api_DOCTOR_DoctorEntity> task) {
		Api_DOCTOR_DoctorEntity entity = task.getResult();
		// A null result leaves every view as it was.
		if (entity != null) {
			RoundImageView headView = (RoundImageView) activity.findViewById(R.id.head);
			// Without a header URL, neither the default icon nor an image load is set, so the head
			// view keeps whatever it already shows.
			if (!CommonUtils.isEmpty(entity.headerImageUrl)) {
				headView.setDefaultResourceId(R.drawable.usericon);
				headView.loadImage(entity.headerImageUrl);
			}
			final TextView nametv = (TextView)activity.findViewById(R.id.name);
			// dbEntity is read without a null check, so a non-null entity has to carry one.
			nametv.setText(entity.dbEntity.name);
			final TextView hospitaltv = (TextView)activity.findViewById(R.id.hospital);
			hospitaltv.setText(entity.dbEntity.hospital);
		}
		
		return null;
	}

	final SelectUserManageActivity activity;

}
