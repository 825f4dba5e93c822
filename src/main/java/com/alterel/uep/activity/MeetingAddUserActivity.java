/*
 * Offers several sources for adding a meeting participant and turns whatever a child screen
 * returns into this activity's own result before finishing. Each source row gets its own listener
 * object. The incoming request code tells onActivityResult whether to expect a "user" string or a
 * "patientId" long. As a TaskListener it also builds a patient-details request from string
 * parameters.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

public class MeetingAddUserActivity extends BaseActivity implements TaskListener{
	/**
	 * onActivityResult compares the incoming requestCode against these five values.
	 */
	public final int friendRequestCode = 1;
	public final int groupRequestCode = 2;
	public final int patientRequestCode = 3;
	public final int mobileRequestCode = 4;
	public final int inputNumberRequestCode = 5;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_meetingadduser);
		this.setTopbarTitle(R.string.add_meeting_user, null);
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0, new TopbarBackListener(this));
		this.findViewById(R.id.discussion_group_ly).setOnClickListener(new DiscussionGroupListener(this));
		this.findViewById(R.id.youyi_friend_ly).setOnClickListener(new YouyiFriendListener(this));
		this.findViewById(R.id.youyi_patient_ly).setOnClickListener(new YouyiPatientListener(this));
		this.findViewById(R.id.youyi_mobile_ly).setOnClickListener(new YouyiMobileListener(this));
		this.findViewById(R.id.youyi_input_number_ly).setOnClickListener(new YouyiInputNumberListener(this));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// A null result Intent returns early without finishing, so this screen stays open.
		if(data==null)return;
		
		String user = "";
		Intent intent = new Intent();
		
		if(requestCode == friendRequestCode){
			user = data.getStringExtra("user");
		}
		else if(requestCode == patientRequestCode){
			user = data.getStringExtra("user");
		}
		else if(requestCode == groupRequestCode){
			user = data.getStringExtra("user");
		}
		else if(requestCode == mobileRequestCode){
			// A missing extra yields 0, and RESULT_OK is set even then. user stays empty, so the
			// block below is skipped.
			long pid = data.getLongExtra("patientId", 0);
			intent.putExtra("patientId", pid);
			this.setResult(RESULT_OK, intent);
		}
		else if(requestCode == inputNumberRequestCode){
			user = data.getStringExtra("user");
		}
		
		// For the other codes, RESULT_OK is set only when a non-empty user came back; otherwise
		// the result stays RESULT_CANCELED, and the activity finishes in both cases.
		if(!CommonUtils.isEmpty(user)){
			intent.putExtra("user", user);
			this.setResult(RESULT_OK, intent);
		}
		
		finish();
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
			request = new Doctor_GetPatientDetails(CommonUtils.toLong(params[1], 0));
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// The progress dialog is removed before the null check, so it is cleared even when no
		// request was built.
		removeProgressDlg();
		if(request == null){
			return;
		}
		if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
			
		}
	}
}
