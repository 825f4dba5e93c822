package com.alterel.uep.adapter;

import android.text.Html;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

class PatientInfoUiUpdater implements Runnable {
	final PatientInfoCallback2 callback;
	final Api_DOCTOR_PatientBasicEntity entity;

	PatientInfoUiUpdater(PatientInfoCallback2 callback,
			Api_DOCTOR_PatientBasicEntity entity) {
		this.callback = callback;
		this.entity = entity;
	}

	@Override
	public void run() {
		// A null patient only resets the avatar. Tag, age, sex and the click target keep what the
		// row showed before. The patient is cached for the search even when the row has since been
		// reused for another message, which is then left alone.
		if (entity != null) {
			callback.adapter.patientCache.put(callback.message.id, entity);
			if (callback.holder.nameView.getTag() != callback.message) return;
			// Type 1 shows the placeholder and then loads the head image, type 3 gets a fixed
			// icon, and other types keep the current avatar.
			if (entity.type == 1) {// 普通
				callback.holder.avatar.setImageResource(R.drawable.usericon);
				callback.holder.avatar.loadImage(entity.headImg+ "@200w_1l_2o");
			} else if (entity.type == 3) {// 达人
				callback.holder.avatar
						.setImageResource(R.drawable.patient_da_icon);
			}
		} else {
			if (callback.holder.nameView.getTag() == callback.message)
				callback.holder.avatar.setImageResource(R.drawable.usericon);
			return;
		}
		callback.holder.rootView
				.setOnClickListener(new PatientClickListener2(this));
		callback.holder.nameView.setText(entity.name);
		// Labels are shown only when the list is non-empty and its first entry is non-null.
		// Otherwise the cancer field, or "未知", is shown in gray.
		if ( entity.label != null&&!entity.label.isEmpty()&&entity.label.get(0)!=null ) {
			callback.holder.tagView.setText(Html
					.fromHtml(callback.adapter.joinLabels(entity.label)));
		} else {
			callback.holder.tagView.setText(CommonUtils.isEmpty(entity.cancer)?"未知":entity.cancer);
			callback.holder.tagView
					.setTextColor(callback.adapter.activity.getResources().getColor(
							R.color.gray));
		}
		int age = CacheDateUtils.getAge(entity.birthday);
		// An age of zero or below shows "未知".
		String ages =  age >0 ? age + "岁" : "未知";
		callback.holder.ageView.setText(ages);
		// Any sex value other than "女", null included, shows the male icon.
		int sexResId = "女".equals(entity.sex) ? R.drawable.sex_women_icon
				: R.drawable.sex_men_icon;
		callback.holder.sexIcon.setImageResource(sexResId);
	}
}
