/*
 * Runs as a continuation after a doctor lookup task and writes the result into one contact row's
 * views. Before touching any view it checks that nameView's tag is still this exact entry object,
 * compared by identity; otherwise the result is dropped, so a row recycled for another contact is
 * not overwritten.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;

/**
 * Fills a contact row while it still shows this entry. The hospital and head image come from the
 * loaded doctor; the name comes from the address-book entry.
 */
class DoctorInfoBinder implements Continuation {
	final Api_FRIEND_AddrBookResultEntity entity;
	final TextView hospitalView;
	final TextView nameView;
	final TextView initialView;
	final RoundImageView headView;
	final AddrBookAdapter outer;
	DoctorInfoBinder(AddrBookAdapter outer,TextView hospitalView,TextView nameView,Api_FRIEND_AddrBookResultEntity entity,TextView initialView,RoundImageView headView){
		super();
		this.outer = outer;
		this.hospitalView = hospitalView;
		this.nameView = nameView;
		this.entity = entity;
		this.initialView = initialView;
		this.headView = headView;
	}
	
	@Override
	public Object then(Task aRunner) {
		return bindDoctor(aRunner);
	}
	
	public Void bindDoctor(Task<Api_DOCTOR_DoctorEntity> aRunner){
		if(nameView.getTag() != entity) return null;
		Api_DOCTOR_DoctorEntity doctorInfo = aRunner.getResult();
		// With no doctor, the hospital text is set to empty so a reused row keeps no old hospital.
		hospitalView.setText(doctorInfo == null ? "" : doctorInfo.dbEntity.hospital);
		nameView.setText(entity.name);
		// With no doctor or no image URL, an initials badge is shown over a drawable chosen from
		// relatedUserId; otherwise the badge is hidden and the URL is loaded.
		if(doctorInfo == null || doctorInfo.dbEntity.headerImageUrl == null){
			initialView.setVisibility(View.VISIBLE);
			initialView.setText(CacheDateUtils.lastTwoChars(entity.name));
			headView.setImageResource(CacheDateUtils.getHeadDrawable(entity.relatedUserId));
		}else{
			initialView.setVisibility(View.GONE);
			headView.loadImage(doctorInfo.dbEntity.headerImageUrl);
		}
		return null;
	}

}
