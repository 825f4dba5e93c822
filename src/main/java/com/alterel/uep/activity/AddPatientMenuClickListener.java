/*
 * On click, builds a two-item popup menu anchored at the top bar of PatientActivityV2 and hands
 * the user's pick to PatientMenuItemListener, which reaches the activity back through this
 * listener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

import java.util.ArrayList;
import java.util.List;

class AddPatientMenuClickListener implements View.OnClickListener {
	
	/**
	 * Package-visible so PatientMenuItemListener can use the activity through this listener.
	 */
	final PatientActivityV2 patientActivity;
	
	AddPatientMenuClickListener(PatientActivityV2 patientActivity) {
		this.patientActivity = patientActivity;
	}
	
	@Override
	public void onClick(View v) {
		View anchor = patientActivity.findViewById(R.id.top_bar);
		List<TypedPayload> menuItems = new ArrayList<TypedPayload>();
		
		// These labels must match the strings PatientMenuItemListener compares, because selection
		// is dispatched by text rather than by index.
		TypedPayload tp1 = new TypedPayload("加患者好友", R.drawable.add_gray_icon, null);
		menuItems.add(tp1);
		
		TypedPayload tp2 = new TypedPayload("创建患者档案", R.drawable.menu_dangan, null);
		menuItems.add(tp2);
		
		PopupMenus.showPublicListMenu(patientActivity, anchor, menuItems, new PatientMenuItemListener(this), 0);
	}
}
