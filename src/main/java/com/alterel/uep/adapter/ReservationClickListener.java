/*
 * Handles a tap on a new-patient row. It starts MarkNewPatientSeenTask on the background executor,
 * and without waiting for it, opens PatientDetailActivity for the tapped request. The intent
 * carries the patient id, name, the type "NEWPATIENT" and the whole request entity serialized to
 * JSON with Gson.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailActivity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_RequestEntity;
import com.google.gson.Gson;

import bolts.Task;

class ReservationClickListener implements View.OnClickListener
{
	final NewPatientAdapter adapter;
	final Api_DOCTOR_RequestEntity entity;

	ReservationClickListener(
			final NewPatientAdapter adapter, 
			final Api_DOCTOR_RequestEntity entity
			)
	{
		this.adapter = adapter;
		this.entity = entity;
	}
	
	@Override
	public void onClick(
			final View view
			)
	{
		/**
		 * 本地新患者已读unread记录
		 */
		Task.call(new MarkNewPatientSeenTask(this), Task.BACKGROUND_EXECUTOR);
		
		/**
		 * 打开新患者详情页面
		 **/
		Gson gson=new Gson();
		// The adapter's activity is the context that starts the detail screen.
		Intent patientDetailIntent = new Intent(adapter.activity, PatientDetailActivity.class);
		patientDetailIntent.putExtra("id",this.entity.patientId);
		patientDetailIntent.putExtra("name",this.entity.name);
		// The fixed type string lets the detail screen tell this entry path apart from others.
		patientDetailIntent.putExtra("type","NEWPATIENT");
		// The full entity goes as a JSON string, so the detail screen can rebuild every field, not
		// just the id and name.
		patientDetailIntent.putExtra("entity",gson.toJson(this.entity));
		adapter.activity.startActivity(patientDetailIntent);
	}
}
