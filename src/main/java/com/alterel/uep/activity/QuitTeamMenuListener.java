/*
 * Handles the quit item of the team popup menu by showing a progress dialog and sending the team's
 * id as text with a Doctor_QuitTeam request; other items do nothing.
 */
package com.alterel.uep.activity;

import android.view.MenuItem;
import android.widget.PopupMenu;

import com.alterel.uep.client.api.request.Doctor_QuitTeam;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamInfoEntity;
import com.alterel.uep.doctor.R;

class QuitTeamMenuListener implements PopupMenu.OnMenuItemClickListener {
	final MyCorpActivity activity;
	final Api_DOCTOR_TeamInfoEntity team;
	
	QuitTeamMenuListener(MyCorpActivity activity, Api_DOCTOR_TeamInfoEntity team) {
		this.activity = activity;
		this.team = team;
	}
	
	@Override
    public boolean onMenuItemClick(MenuItem item) {
      if (item.getItemId() == R.id.quit_corp) {
        activity.showProgressDlg();
        activity.getContent(Doctor_QuitTeam.class.getName(), "" + team.id);
      }
      // True is returned for every item, so the menu event counts as handled either way.
      return true;
    }
}
