/*
 * Shows the contacts picked for an SMS invitation, lets the user edit a prefilled invitation text,
 * and sends one invite request covering every picked phone number. The picked contacts arrive as a
 * JSON string in the "data" extra and are kept in selectedContacts, which taskWorking later reads
 * along with the current message text. On creation the screen also calls sendInviteRequest, which
 * runs BonusParamsCallable on a background thread and then BonusResultCallback on the UI thread. A
 * successful invite opens InvitMobileUserResultActivity for a result, and a RESULT_OK coming back
 * is passed on to this screen's caller before it closes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_DoSMSInviteDr;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInviteInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_InvitNumEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;

import org.json.JSONException;

/*
 * 添加手机联系人
 */
public class InvitMobileUserConfirmActivity extends BaseActivity implements TaskListener{
	
	EditText messageEdit;
	TextView summaryView;
	/**
	 * Parsed from the "data" extra in onCreate; taskWorking reads every entry's phone number from
	 * it.
	 */
	Api_FRIEND_AddrBookResultEntity_ArrayResp selectedContacts;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invitmobileuser_confirm);
        
        setTopbarTitle(R.string.invitation_title, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new InvitMobileCloseClickListener(this));
		
		//选中的联系人
		TextView titleView = (TextView) findViewById(R.id.title);
		String dataString =getIntent().getStringExtra("data");
		try {
			selectedContacts = Api_FRIEND_AddrBookResultEntity_ArrayResp.deserialize(dataString);
			if(selectedContacts != null){
				// Builds the title from at most the first three names, then appends the total
				// count. With five contacts A to E, the loop holds "A,B,C" after three names, adds
				// a comma on the fourth pass and then breaks, giving "A,B,C,等5人". With two
				// contacts the title is "A,B等2人".
				int index = 0;
				String title = "";
				for(Api_FRIEND_AddrBookResultEntity s : selectedContacts.value){
					if(title.length() > 0){
						title += ",";
					}
					if(index > 2){
						break;
					}
					title += s.name;
					index ++;
				}
				
				titleView.setText(String.format(title + "等%d人", selectedContacts.value.size()));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//邀请内容
        messageEdit = (EditText) findViewById(R.id.editText1);
        if(MainApplication.getInstance().getDoctorEntity() != null && !CommonUtils.isEmpty(MainApplication.getInstance().getDoctorEntity().inviteCode)){
        	String inviteCodeText = "邀请码："+MainApplication.getInstance().getDoctorEntity().inviteCode;
        }
		String text = "我是%s,最近在用一款APP，可以获取精准的肿瘤患者，也可以远程MDT、转介患者、团队协同随访患者，非常实用，推荐你也尝试下。下载地址是http://app.example/download";
		// The %s in the template is filled with the doctor's name from buildDoctorInfoEntity, and
		// the user may edit the text before sending.
		messageEdit.setText(String.format(text, MainApplication.getInstance().buildDoctorInfoEntity().name));
		
		//发出邀请
		((TextView) findViewById(R.id.button1)).setOnClickListener(new InvitMobileSendClickListener(this));
        
		// Registers this activity with the base class as its TaskListener, so taskWorking and
		// taskComplete below receive the tasks it runs.
		setAsyncListener(this);
		
		sendInviteRequest();
		
	}

	
	public void sendInviteRequest(){
		Task.call(new BonusParamsCallable(this), 
				Task.BACKGROUND_EXECUTOR).continueWith(
						new BonusResultCallback(this), 
						Task.UI_THREAD_EXECUTOR);
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// RESULT_OK from the result screen is forwarded with setResult, so the screen that opened
		// this one can close as well.
		if (resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		// params[0] carries the request class name, which selects the request to build.
		if(params[0].equals(Doctor_DoSMSInviteDr.class.getName())){
			Api_DOCTOR_DoctorInviteInfoEntity invitePerson =  new Api_DOCTOR_DoctorInviteInfoEntity();
			invitePerson.phoneNum = new ArrayList<>();
			for(Api_FRIEND_AddrBookResultEntity c : selectedContacts.value){
				invitePerson.phoneNum.add(c.phoneNumber);
			}
			// The message is read when the task is built, so any edits made after onCreate are
			// sent.
			String msg = messageEdit.getText().toString();
			request = new Doctor_DoSMSInviteDr(invitePerson, msg);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if(request != null){
			if(params[0].equals(Doctor_DoSMSInviteDr.class.getName())){
				Api_DOCTOR_InvitNumEntity_ArrayResp result = (Api_DOCTOR_InvitNumEntity_ArrayResp)request.getResponse();
				// With no parsed result, the server's return message is shown and the screen stays
				// open.
				if(result == null || result.value == null){
					showToast(request.getReturnMessage());
				}else{
					Intent intent = new Intent(this, InvitMobileUserResultActivity.class);
					try {
						// The result travels as JSON under the same "data" key that
						// InvitMobileUserResultActivity deserializes. onActivityResult checks only
						// the result code, not request code 0.
						intent.putExtra("data", result.serialize().toString());
						startActivityForResult(intent, 0);
					} catch (JSONException e) {
					}
				}
			}
		}
	}
	
}
