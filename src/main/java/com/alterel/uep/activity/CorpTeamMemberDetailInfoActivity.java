/*
 * Shows the profile of the doctor held in MainApplication.drInfo, and lets the user end the
 * relationship with that doctor or open a chat with them. onCreate fills the views first and then
 * registers this activity as the async listener. The click listeners set up in loadDoctorInfo
 * trigger work whose requests taskWorking builds by matching params[0] against request class
 * names. taskComplete reads each response and either shows a toast or opens ChatListActivity.
 * Every step reads the shared doctorInfo field, so the field must be filled before any of them
 * run.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetTeamList;
import com.alterel.uep.client.api.request.Friend_DelFriend;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrInfoEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

public class CorpTeamMemberDetailInfoActivity extends BaseActivity
		implements TaskListener {
	/**
	 * Taken from MainApplication.drInfo in loadDoctorInfo. The request builders and startChat read
	 * its userId and name.
	 */
	Api_DOCTOR_DrInfoEntity doctorInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alliance_member_detail);
		this.loadDoctorInfo();
		this.setAsyncListener(this);
		
	}

	/**
	 * Binds the doctor's fields to the layout and wires the back, release and chat controls.
	 */
	private void loadDoctorInfo() {
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new CorpTeamMemberDetailBackListener(
						CorpTeamMemberDetailInfoActivity.this));
		
		// If drInfo is null, doctorInfo stays as this empty entity and the method returns at once,
		// so the title, the views and both click listeners are left unset.
		if(doctorInfo== null) {
			doctorInfo = new Api_DOCTOR_DrInfoEntity();
		}
		if(MainApplication.drInfo != null) {
			doctorInfo = MainApplication.drInfo;
		} else {
			return;
		}

		this.setTopbarTitle(doctorInfo.name,null);

		TextView tvName = (TextView) findViewById(R.id.tv_name);
		TextView tvRoom = (TextView) findViewById(R.id.tv_room);
		TextView tvTitle = (TextView) findViewById(R.id.tv_title);
		TextView tvHospital = (TextView) findViewById(R.id.tv_hospital);
		TextView tvCancer = (TextView) findViewById(R.id.tv_cancer);
		TextView tvServer = (TextView) findViewById(R.id.tv_server);
		TextView tvReleaseRelationship = (TextView) findViewById(R.id.tv_release_relationship);
		Button btBeginTalk = (Button) findViewById(R.id.bt_begintalk);
		RoundImageView riHead =  (RoundImageView) findViewById(R.id.riv_head);
		
		tvName.setText(doctorInfo.name);
		tvRoom.setText(doctorInfo.room);
		tvTitle.setText(doctorInfo.postTitle);
		tvHospital.setText(doctorInfo.hospital);
		riHead.setImageKey(doctorInfo.imageUrl);
		// Puts the doctor's name into the format pattern of the release_relationship string
		// resource.
		tvReleaseRelationship.setText(String.format(getString(R.string.release_relationship), doctorInfo.name));
		
		// Joins the list entries with a newline after each one, so ["A","B"] becomes "A\nB\n". A
		// null or empty list leaves the text empty.
		String cancer = "";
		if(doctorInfo.cancerId != null) {
			for(int i = 0; i < doctorInfo.cancerId.size(); i++ ) {
				cancer = cancer + doctorInfo.cancerId.get(i) + "\n";
			}
		}
		tvCancer.setText(cancer);
		
		String services = "";
		if(doctorInfo.servicesId != null) {
			for(int i = 0; i < doctorInfo.servicesId.size(); i++ ) {
				services = services + doctorInfo.servicesId.get(i) + "\n";
			}
		}
		tvServer.setText(services);
		
		DebugLogCat.LogDbg("SJQ",
				"mDoctorInfoEntity: id: " + doctorInfo.userId);
		DebugLogCat.LogDbg("SJQ",
				"mDoctorInfoEntity: name: " + doctorInfo.name);
		DebugLogCat.LogDbg("SJQ",
				"mDoctorInfoEntity: hopita: " + doctorInfo.hospital);
		DebugLogCat.LogDbg("SJQ",
				"mDoctorInfoEntity: city: " + doctorInfo.city);
		DebugLogCat.LogDbg("SJQ",
				"mDoctorInfoEntity: room: " + doctorInfo.room);

		tvReleaseRelationship.setOnClickListener(new DelFriendClickListener(
				CorpTeamMemberDetailInfoActivity.this));
		
		btBeginTalk
				.setOnClickListener(new CreateSessionClickListener2(CorpTeamMemberDetailInfoActivity.this));
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Doctor_GetTeamList.class.getName())) {
			request = new Doctor_GetTeamList();
		} else if (params[0].equals(Session_CreateSession.class.getName())) {
			// The constructor argument and the type value on the delete request are passed through
			// as they are. The doctor's userId goes into the patient-id slot.
			Session_CreateSession createSeesionRequest = new Session_CreateSession(
					2);

			createSeesionRequest.setPatientId(doctorInfo.userId);
			createSeesionRequest.setName(doctorInfo.name);

			request = createSeesionRequest;
		} else if (params[0].equals(Friend_DelFriend.class.getName())) {
			Friend_DelFriend friend_DelFriend = new Friend_DelFriend(doctorInfo.userId);
			friend_DelFriend.setType(7);
			request = friend_DelFriend;
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request != null) {
			if (params[0].equals(Session_CreateSession.class.getName())) {
				if (request != null) {

					Api_SESSION_Session session = ((Api_SESSION_Session) request
							.getResponse());
					// The chat opens only when the server returned a session, and it uses that
					// session's id.
					if (session != null) {
						DebugLogCat.LogDbg("SJQ",
								"SJQ  taskComplete Session ID:" + session.id);
						this.startChat(doctorInfo.name, session.id);
					}
				}
			} else if (params[0].equals(Friend_DelFriend.class.getName())) {
				Api_BoolResp res = (Api_BoolResp) request
						.getResponse();
				// A missing response and a false value both show the failure toast.
				if (res != null && res.value) {
					this.showToast(getResources().getString(R.string.release_success));
				} else {
					this.showToast(getResources().getString(R.string.release_fail));
				}
			}
		}
	}

	/**
	 * Hands ChatListActivity the doctor's name and id, the logged-in user's id from
	 * SharedDataStore, and the new session id as intent extras.
	 */
	private void startChat(String doctorName, long sessionId) {

		Intent intent = new Intent(CorpTeamMemberDetailInfoActivity.this,
				ChatListActivity.class);
		intent.putExtra("name", doctorName);
		intent.putExtra("userId", SharedDataStore.getInstance().getUserId());
		intent.putExtra("doctorId", doctorInfo.userId);
		intent.putExtra("sessionId", sessionId);
		CorpTeamMemberDetailInfoActivity.this.startActivity(intent);
	}
}
