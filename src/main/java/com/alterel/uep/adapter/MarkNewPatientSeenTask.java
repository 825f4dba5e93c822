/*
 * Runs in the background when a new-patient row is tapped. It records the new-patient list as seen
 * in the local store, then tells two screens to refresh their patient counts. If a remote record
 * exists, its remark is copied into the local "new_patient_itme" entry.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.activity.MainTabActivity;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.RecordInfo;

import java.util.concurrent.Callable;

class MarkNewPatientSeenTask implements Callable
{
	final ReservationClickListener parent;

	MarkNewPatientSeenTask(
			final ReservationClickListener parent
			)
	{
		this.parent = parent;
	}

	@Override
	public Object call()
	{
		return this.markNewPatientSeen();
	}

	public Void markNewPatientSeen()
	{
		/**
		 * 本地新患者已读unread记录
		 */
		RecordInfo recordinfo = LocalDataStore.getInstance().getParam(
				"new_patient_itme_remote",
				"new_patient_itme"
				);

		// With no remote record, the current time in milliseconds is stored as the seen marker
		// instead.
		if (recordinfo == null) {
			LocalDataStore.getInstance().saveParam(
					"new_patient_itme",
					"new_patient_itme",
					System.currentTimeMillis()
					);
		} else {
			LocalDataStore.getInstance().saveParam(
					"new_patient_itme",
					"new_patient_itme",
					recordinfo.getRemark()
					);
		}

		/**
		 * 发出消息提醒通道中改变去的count
		 */
		UpdateNotifier.getInstance().postUpdate(
				MainTabActivity.class.getName(),
				"patient"
				);
		// Both the main tab screen and the patient screen get the same "patient" update, so each
		// can recount.
		UpdateNotifier.getInstance().postUpdate(
				PatientActivityV2.class.getName(),
				"patient"
				);
		return null;
	}
}
