/*
 * Lets the doctor edit the displayed name from the card screen. It opens an edit dialog prefilled
 * with the current name, and the confirmation goes to NameEditConfirmListener.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

class NameEditClickListener implements View.OnClickListener {
	final MyCardActivity activity;
	
	NameEditClickListener(MyCardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v) {
	  // When no doctor is loaded, or the level is 4 or above, it instead shows an alert saying the
	  // name cannot be changed after registration, and no editor opens.
	  if (MainApplication.getInstance().doctorEntity == null || MainApplication.getInstance().doctorEntity.level >= 4) {
	      activity.showAlertDlg2("注册后不可随意更改，请在“消息”里联系客服，或拨打400-000-0000",
	          0, 0, null, R.string.confirm, null, true);
	      return;
	    }
	    TextView tv_name = (TextView) activity.findViewById(R.id.name);
	    String name = tv_name.getText().toString();
	    activity.showAlertEditDlg2(0, R.string.cancel, null, R.string.confirm, new NameEditConfirmListener(this), false, name);
  }
}
