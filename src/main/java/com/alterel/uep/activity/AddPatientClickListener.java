/*
 * Opens a two-item popup menu anchored under the top bar, and AddPatientMenuCallback handles the
 * chosen item.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class AddPatientClickListener implements View.OnClickListener {
	final PatientActivity activity;

	AddPatientClickListener(PatientActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		View anchor = activity.findViewById(R.id.top_bar);
		// These labels must match the strings AddPatientMenuCallback compares against, or a choice
		// does nothing.
		String[] menus = new String[] {"加患者好友", "创建患者档案"};
		PopupMenus.showPublicMenuAnchored(activity, anchor,
				menus, new AddPatientMenuCallback(this));
	}
}
