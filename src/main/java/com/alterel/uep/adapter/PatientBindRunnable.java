/*
 * Runs on the UI thread after a patient lookup and writes into the MessageViewHolder reached
 * through its callback. It stops at once when the row's mainText tag is no longer the same message
 * object, so a recycled row keeps its current content. When the patient is null, only subText is
 * cleared.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

/**
 * Fills a chat row, while it still shows this message, with the patient's avatar, name, sex icon
 * and age, then attaches the patient click handler.
 */
class PatientBindRunnable implements Runnable{
	final Api_DOCTOR_PatientBasicEntity patient;
	final PatientLoadCallback outer;
	PatientBindRunnable(PatientLoadCallback outer, Api_DOCTOR_PatientBasicEntity aPatient){
		this.outer = outer;
		patient = aPatient;
	}
	@Override
	public void run() {
		if (outer.holder.mainText.getTag() != outer.message) return;
		try{
			// subText is cleared first; later steps read its length to tell whether initials are
			// being shown.
			outer.holder.subText.setText("");
			if (patient != null) {
				if (!CommonUtils.isEmpty(patient.headImg)) {
					// Type 3 patients get their own default icon and fallback icon, and never get
					// initials.
					if (patient.type == 3) {
						outer.holder.roundImage.setDefaultResourceId(R.drawable.patient_da_icon);
					} else {
						outer.holder.roundImage.setDefaultResourceId(R.drawable.usericon);
					}
					// The image URL gets a fixed suffix appended before loading.
					outer.holder.roundImage.loadImage(patient.headImg + "@200w_1l_2o");

				} else {
					if(patient.type == 3)
						outer.holder.roundImage.setImageResource(R.drawable.patient_da_icon);
					else {
						// Other patients without an image get a drawable chosen from userId, plus
						// their first character as initials.
						outer.holder.roundImage.setImageResource(CacheDateUtils.getHeadDrawable(patient.userId));
						outer.holder.subText.setText(CacheDateUtils.firstChar(patient.name));
					}
				}
				String name = patient.name; 
				// Shorten the displayed name unless the patient is active
				if(!PatientService.getInstance().isActivePatient(CommonUtils.toLong(outer.message.content,0))){
					if(patient!=null && patient.name!=null) {
						// Keeps the first character and appends a fixed character, e.g. a
						// three-character name is shown as two characters.
						name = patient.name.substring(0, 1) + "某";
						// Initials are reset only if they were shown, which is the case of a non
						// type 3 patient with no image.
						if (outer.holder.subText.getText().length() > 0) {
							outer.holder.subText.setText(CacheDateUtils.firstChar(patient.name));
						}
					} else{
						if (outer.holder.subText.getText().length() > 0) {
								outer.holder.subText.setText(CacheDateUtils.lastTwoChars(patient.name));
						}
					}
								
				}
				
				int age = CacheDateUtils.getAge(patient.birthday);
				outer.holder.mainText.setText(name);
				// Any sex value other than the male text, including null, gets the women icon.
				if("男".equals(patient.sex)){
					outer.holder.sexIcon.setImageResource(R.drawable.sex_men_icon);
				}else{
					outer.holder.sexIcon.setImageResource(R.drawable.sex_women_icon);
				}
				// An age of 0 or below shows the unknown string instead of a number.
				outer.holder.descText.setText(age > 0 ? age+"岁" : outer.outer.activity.getResources().getString(R.string.unknown));
				outer.holder.contentLayout.setOnClickListener(new PatientClickListener3(this));
			}
		}catch(Exception e){
			
		}
	}
}
