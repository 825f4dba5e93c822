/*
 * Sends an SMS invitation to a single contact, whose name and phone come from the "name" and
 * "phone" intent extras. taskWorking combines the contact with the typed message into a
 * Doctor_DoSMSInviteDr request, and taskComplete closes the screen once a result arrives.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_DoSMSInviteDr;
import com.alterel.uep.client.api.resp.Api_DOCTOR_InvitNumEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInviteInfoEntity;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.List;

/*
 * 添加手机联系人
 */
public class InvitationActivity extends BaseActivity implements TaskListener{
	
	EditText messageEdit;
	String contactName = "";
	String contactPhone = "";

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitation);
        
		// Intent.getStringExtra returns null for an absent extra, so these reads replace the ""
		// defaults even when nothing was passed.
		contactName = getIntent().getStringExtra("name");
		contactPhone = getIntent().getStringExtra("phone");
        
        setTopbarTitle(R.string.invitation_title, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new InvitationCloseClickListener(this));
        
		TextView titleView = (TextView) findViewById(R.id.textView1);
		titleView.setText(contactName);
        
        messageEdit = (EditText) findViewById(R.id.editText1);
        
		((Button) findViewById(R.id.button1)).setOnClickListener(new InvitationSendClickListener(this));
        
		// Registers this activity with the base class as its TaskListener for the callbacks below.
		setAsyncListener(this);
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if(params[0].equals(Doctor_DoSMSInviteDr.class.getName())){
			Api_DOCTOR_DoctorInviteInfoEntity invitePerson =  new Api_DOCTOR_DoctorInviteInfoEntity();
			// Unlike the multi-contact confirm screen, the name is sent too, together with a
			// one-element phone list, so the server gets exactly one number.
			invitePerson.name = contactName;
			List<String> phones = new ArrayList<String>();
			phones.add(contactPhone);
			invitePerson.phoneNum = phones;
			
			// Read when the task is built, so the latest typed text is sent.
			String msg = messageEdit.getText().toString();
			request = new Doctor_DoSMSInviteDr(invitePerson, msg);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// The dialog goes away before any result check, so it never outlives the task.
		removeProgressDlg();
		if(request != null){
			if(params[0].equals(Doctor_DoSMSInviteDr.class.getName())){
				Api_DOCTOR_InvitNumEntity_ArrayResp result = (Api_DOCTOR_InvitNumEntity_ArrayResp)request.getResponse();
				// Only an answer closes the screen; a failure leaves the message for another try.
				if(result != null && result.value != null){
					showToast("邀请成功");
					finish();
				}
			}
		}
	}
}
