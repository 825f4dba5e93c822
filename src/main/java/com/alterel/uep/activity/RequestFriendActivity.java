/*
 * Composes a friend request, or an invitation to the group in the groupId extra when the
 * actionType extra is "cooperation". The message is prefilled with the signed-in doctor's name.
 * The target doctor arrives as a JSON extra, and its deserialized form goes to the send button's
 * listener. taskWorking builds one of three requests, and taskComplete reads its boolean result;
 * both choose a branch by the request class name in args[0]. Opening the page also checks the
 * doctor's certification status, and onResume and onPause record analytics under recommend_friend.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_BulkFriendInvite;
import com.alterel.uep.client.api.request.Friend_InviteUsersJoinGroup;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class RequestFriendActivity extends BaseActivity implements TaskListener {

	EditText messageEdit;
	List<Double> doctorList;
	String doctorJson;
	/**
	 * taskWorking copies this list into a long array for the bulk and group invitations, so an
	 * empty list sends an empty id array.
	 */
	List<Long> selectedUserIds = new ArrayList<Long>();;
	int requestType;
	String actionType;
	private long groupId;

	private final String pageName = "recommend_friend";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_requestfriend);
		setAsyncListener(this);

		actionType = getIntent().getStringExtra("actionType");
		if ("cooperation".equals(actionType)) {
			// groupId is read only for the cooperation action, and a missing extra gives 0.
			groupId = getIntent().getLongExtra("groupId", 0);
			setTopbarTitle(R.string.add_cooperation_doctor, null);
		}else{
			setTopbarTitle(R.string.addfriend, null);
		}
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new RequestFriendFinishClickListener(this));

		Gson gson = new Gson();
		doctorJson = getIntent().getStringExtra("doctor");
		String doctors = getIntent().getStringExtra("doctors");
		// The list is parsed against the raw List.class, so its element types are whatever Gson
		// picks for the JSON values; doctorList stays null when the extra is absent.
		if (doctors != null && "" != doctors) {
			doctorList = gson.fromJson(doctors, List.class);
		}
		Api_DOCTOR_DoctorBasicEntity docObj;
		// messageEdit and the send button are set up only when the doctor JSON deserializes; a
		// JSONException skips both steps.
		try {
			docObj = Api_DOCTOR_DoctorBasicEntity.deserialize(doctorJson);
			messageEdit = (EditText) findViewById(R.id.editText1);
			// myName stays empty when no doctor entity is loaded, so the greeting is still built,
			// just without a name.
			String myName="";
			if(MainApplication.getInstance().getDoctorEntity()!=null){//非空判断
				myName=MainApplication.getInstance().getDoctorEntity().dbEntity.name;
			}
			if("cooperation".equals(actionType)){
				messageEdit.setText("您好！我是" + myName + ",请求您加入我的协作组。");
			}else{
				messageEdit.setText("您好！我是" + myName + ",请求添加您为好友。");	
			}
			setTopbarRightbtn(0, R.string.send_btn,
					new RequestFriendSubmitClickListener(this, docObj));
		} catch (JSONException e) {
		}
		
		isCertified() ;    //检查执业证
		
	}

    /** 
     * 是否执业认证通过 
     */  
	public boolean isCertified() {
		
		// The result is true only for an existing doctor entity with status 2. Otherwise a dialog
		// opens whose confirm button uses LicenseDialogClickListener and whose ignore button has
		// no listener.
		boolean flag = false;
		if(MainApplication.getInstance().getDoctorEntity() != null &&
				 MainApplication.getInstance().getDoctorEntity().status == 2){
			flag = true;
		}else{
			showAlertDlg2("您还未通过真实医师身份审核，完成认证可增加其他医生对您的信任",R.string.dialogtitle, R.string.goconfirm,
					new LicenseDialogClickListener(this), R.string.ignore,
					null, false);
		}
		return flag;
	}

	@SuppressWarnings("unchecked")
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest req = null;
		// For a Friend_Request, args[1] is the target user id, parsed by CommonUtils.toLong with
		// default 0, and args[2] is the message text.
		if (args[0].equals(Friend_Request.class.getName())) {
			Friend_Request frq = new Friend_Request();
			frq.setReqUserId(CommonUtils.toLong(args[1], 0));
			frq.setDetail(args[2]);
			req = frq;
		} else if (args[0].equals(Friend_BulkFriendInvite.class.getName())) {
			// The ids are unboxed in list order, so [5, 9] becomes {5, 9}. The request type is set
			// to 0 and args[1] is the message.
			long[] userIds = new long[selectedUserIds.size()];
			for (int i = 0; i < selectedUserIds.size(); i++) {
				userIds[i] = (long) selectedUserIds.get(i);
			}
			Friend_BulkFriendInvite frq = new Friend_BulkFriendInvite(userIds);
			frq.setType(0);
			frq.setDetail(args[1]);
			req = frq;
		} else if (args[0].equals(Friend_InviteUsersJoinGroup.class.getName())) {
			long[] userIds = new long[selectedUserIds.size()];
			for (int i = 0; i < selectedUserIds.size(); i++) {
				userIds[i] = (long) selectedUserIds.get(i);
			}
			// The group invitation takes its description from the edit text when the request is
			// built, not from args.
			String describe = messageEdit.getText().toString();
			Friend_InviteUsersJoinGroup frq = new Friend_InviteUsersJoinGroup(groupId, userIds);
			frq.setDescribe(describe);
			req = frq;
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] args) {
		removeProgressDlg();
		// For a single request, either dialog appears only when the doctor extra was present.
		// Success closes through RequestFriendDialogFinishListener, and failure shows the
		// request's return message.
		if (args[0].equals(Friend_Request.class.getName())) {
			Api_BoolResp result = (Api_BoolResp) request.getResponse();
			if (result != null && result.value) {
				if (doctorJson != null) {
					showAlertDlg2("邀请已提交", R.string.dialogtitle, R.string.ok,
							new RequestFriendDialogFinishListener(this), 0,
							null, false);
				}
			} else {
				if (doctorJson != null) {
					showAlertDlg2(request.getReturnMessage(), R.string.dialogtitle,
							R.string.ok, null, 0, null, true);
				}
			}
		} else if (args[0].equals(Friend_BulkFriendInvite.class.getName())) {
			Api_BoolResp result = (Api_BoolResp) request.getResponse();
			if (result != null && result.value) {
				showToast("邀请已发送");
			} else {
				showAlertDlg2(request.getReturnMessage(), R.string.dialogtitle,
						R.string.ok, null, 0, null, true);
			}
		} else if (args[0].equals(Friend_InviteUsersJoinGroup.class.getName())) {
			Api_BoolResp result = (Api_BoolResp) request.getResponse();
			if (result != null && result.value) {
				showToast("邀请已发送");
				// Only the group invitation finishes the activity on success; the bulk invite
				// leaves it open after the toast.
				finish();
			} else {
				showAlertDlg2(request.getReturnMessage(), R.string.dialogtitle,
						R.string.ok, null, 0, null, true);
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// pageStart is called on resume and pageEnd on pause.
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}
	
	
}
