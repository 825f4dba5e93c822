/*
 * Shows the doctor's conference time in whole minutes and links to two other screens. Each resume
 * sends Doctor_GetDrConfTime through getContent. taskWorking builds that request, and taskComplete
 * writes the converted value into the meetingtime view.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDrConfTime;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrBasicEntity;
import com.alterel.uep.doctor.R;

import java.util.Observer;

public class MeetingTimeActivity extends BaseActivity implements TaskListener, Observer {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_meeting_time);
		
		setAsyncListener(this);
		
		setTopbarTitle(R.string.addtime, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new BackClickListener4(this));
		
		findViewById(R.id.exchange_ly).setOnClickListener(new ExchangeClickListener(this));
		findViewById(R.id.myscore_ly).setOnClickListener(new MyScoreClickListener(this));
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Fetching on every resume refreshes the value after returning from any other screen.
		getContent(Doctor_GetDrConfTime.class.getName());
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;
		if(params[0].equals(Doctor_GetDrConfTime.class.getName())){
			req = new Doctor_GetDrConfTime();
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest req, String[] params) {
		removeProgressDlg();
		if(req!=null){
			if(params[0].equals(Doctor_GetDrConfTime.class.getName())){
				Api_DOCTOR_DrBasicEntity dr = (Api_DOCTOR_DrBasicEntity)req.getResponse();
				if(dr!=null){
					// Divides confTime by 60, takes the absolute value and truncates, so 150 gives
					// 2 and -150 also gives 2.
					int dimMinute = (int)Math.abs(dr.confTime/60.0f);
					((TextView)findViewById(R.id.meetingtime)).setText(""+dimMinute);
				}
			}
		}
	}
}
