/*
 * Collects the participants of a phone conference and submits them to create it. Participants come
 * from several sources: the signed-in doctor when no session id is given, a phone-number extra, a
 * patient fetched by id, the users of an existing session, and the picker result in
 * onActivityResult. Each participant is appended to selectedUsers and put into
 * adapter.selectedUsers, the phone-keyed map that drives the avatar strip and the attendee list.
 * taskWorking builds each request and taskComplete handles its result, both dispatched on the
 * request class name. A conference already reported by Conference_GetConf opens
 * MeetingDetailActivity; a successful create marks the meeting active, opens the same screen and
 * finishes this one.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alterel.uep.adapter.ExpandableUserAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Conference_CreateConference;
import com.alterel.uep.client.api.request.Conference_GetConf;
import com.alterel.uep.client.api.request.Doctor_GetDrConfTime;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceEntity;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_User;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.json.JSONException;

public class MeetingCreateActivity extends BaseActivity implements TaskListener,ListScrollListener,Observer{
	CustomExpandableListView listView;
	ExpandableUserAdapter adapter;
	LinearLayout specialistContainer;
	/**
	 * Read only when the create request is built, so toggling it takes effect at submit time.
	 */
	Switch voiceSwitch;
	/**
	 * 当前会话的Id 默认为0
	 */
	long sessionId = 0;
	
	/**
	 * A non-zero value makes initViews fetch that patient and add them as a participant.
	 */
	long patientId = 0;
	
	boolean loaded = false;
	
	/**
	 * 计时定义
	 */
	Handler handler = new Handler();
	
	// 选择
	public final int selectRequestCode = 1;
	// 添加
	public final int addRequestCode = 2;
	
	// 选择的用户
	List<MeetingUser> selectedUsers = new ArrayList<MeetingUser>();
	
	Gson gson = new Gson();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AnalyticsManager.getInstance().event(MeetingCreateActivity.this, "conference");
		setContentView(R.layout.activity_meetingcreate);

		// Both extras default to 0. A zero sessionId adds the doctor and loads no session users; a
		// zero patientId skips the patient fetch.
		this.sessionId = getIntent().getLongExtra("sessionId", 0L);
		this.patientId = getIntent().getLongExtra("patientId", 0L);

		setAsyncListener(MeetingCreateActivity.this);

		initViews();
	}

	public void initViews(){
		setTopbarTitle(R.string.create_meeting,null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,new MeetingCreateCloseListener(this));
		setTopbarRightbtn(0, R.string.add,new MeetingCreateAddUserListener(this));

		((TextView)findViewById(R.id.addtime_tv)).setOnClickListener(new MeetingCreateBalanceListener(this));
		View headerview = findViewById(R.id.headerview);

		listView = (CustomExpandableListView) findViewById(R.id.listview1);
		adapter = new ExpandableUserAdapter(this);
		listView.setAdapter(adapter);

		ImageView head = (ImageView) findViewById(R.id.head);
		headerview.setOnClickListener(new MeetingCreateSelectListener(this, head));

		listView.setListener(this);
		listView.setOnChildClickListener(new MeetingCreateChildClickListener(this));
		
		voiceSwitch = (Switch)findViewById(R.id.switch1);
		// The switch starts on, so conferences use voice mode 1 unless the user turns it off.
		voiceSwitch.setChecked(true);
				
		// Runs before the phone-number extra is added, so the doctor, when the profile is loaded,
		// comes first in selectedUsers.
		if(sessionId == 0){
			addSelfIfEmpty();
		}
		if (patientId != 0){
			// The dialog is removed in taskComplete whatever the result.
			showProgressDlg();
			this.getContent(Doctor_GetPatientDetails.class.getName(), "" + patientId);
		}

		Button startBtn = (Button)this.findViewById(R.id.startbtn);
		startBtn.setOnClickListener(new MeetingCreateSubmitListener(this));

		// 如果 传进来的 手机号码不为空
		if (getIntent().getStringExtra("phonenum") != null){
			// Only a number is known here, so it also serves as the display name, and userId stays
			// 0.
			MeetingUser meetingUser = new MeetingUser();
			meetingUser.cellPhoneNumber = getIntent().getStringExtra("phonenum");
			meetingUser.imageUrl = null;
			meetingUser.name = getIntent().getStringExtra("phonenum");
			meetingUser.userId = 0;

			selectedUsers.add(meetingUser);
			// adapter.selectedUsers is keyed by phone number, so a second user with the same number
			// replaces the first in the map but not in selectedUsers.
			adapter.selectedUsers.put(meetingUser.cellPhoneNumber, meetingUser);

			// loadUsers receives the whole list, and every resulting group is then expanded so all
			// participants are visible.
			adapter.loadUsers(selectedUsers);

			for(int i = 0; adapter.groups!=null && i<adapter.groups.size(); i++) {
				CustomExpandableListView expandableListView = listView;
				expandableListView.expandGroup(i);
			}
		}

		// A negative sessionId neither loads session users here nor adds the doctor above.
		if (sessionId > 0){
			this.getContent(Session_GetUsers.class.getName());
		}
		
		// Requested on every open; if the server returns a conference, taskComplete opens its
		// detail screen on top of this one.
		getContent(Conference_GetConf.class.getName());
	} 

	@Override
	protected void onPause() {
		super.onPause();	
		AnalyticsManager.getInstance().pageEnd("conference_page");

	}
	@Override
	public void onResume(){
		super.onResume();		
		AnalyticsManager.getInstance().pageStart("conference_page");

		// Requested again on every resume, so the remaining time shown reflects exchanges made on
		// other screens.
		getContent(Doctor_GetDrConfTime.class.getName());
		
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		// Only the picker's request code is handled, and a result without an Intent is ignored.
		if (requestCode == selectRequestCode && data != null)
		{
			MeetingResp meetingResp= null;

			String json = data.getStringExtra("user");

			// This local variable shadows the field; its value comes from the picker result, not
			// from the launching Intent.
			long patientId = data.getLongExtra("patientId", 0);

			if(json != null) {
				try {
					// On a parse failure meetingResp stays null and no users are added, but the
					// patient step below still runs.
					meetingResp = MeetingResp.deserialize(json);
				} catch (JSONException e){

				}
				if(meetingResp != null){
					if(meetingResp.getValue() != null){

						// Current phone numbers are indexed so that picked users already present
						// are skipped; picking A and B when A is already selected adds only B.
						Map<String, MeetingUser> addedUserMap = new HashMap<String, MeetingUser>();

						for (MeetingUser mu : selectedUsers){
							addedUserMap.put(mu.cellPhoneNumber, mu);
						}

						for (MeetingUser mu : meetingResp.getValue()){
							if (!addedUserMap.containsKey(mu.cellPhoneNumber))
							{
								selectedUsers.add(mu);
								adapter.selectedUsers.put(mu.cellPhoneNumber, mu);
							}
						}
						adapter.loadUsers(selectedUsers);

						for(int i = 0; adapter.groups!=null && i<adapter.groups.size(); i++) {
							CustomExpandableListView expandableListView = listView;
							expandableListView.expandGroup(i);
						}

						refreshSpecialists(adapter.selectedUsers);
				
					}
				}
			}

			// The patient is fetched only when no selected user has that userId, so once a fetch
			// has added them, later returns with the same patient do not fetch again.
			if (patientId != 0)
			{
				boolean objSelected = false;
				for (MeetingUser mu : selectedUsers){
					if (mu.userId == patientId){
						objSelected = true;
						break;
					}
				}

				if (!objSelected) {
					this.getContent(Doctor_GetPatientDetails.class.getName(), "" + patientId);
				}
			}
		}
	}
	
	/**
	 * 添加当前登陆用户到会诊列表
	 */
	public void addSelfIfEmpty(){
		// Does nothing when any participant exists. When the doctor profile is not loaded, it
		// shows a connection error and adds no one.
		if (selectedUsers.size() == 0)
		{
			MeetingUser meetingUser = new MeetingUser();			
			if (MainApplication.getInstance().getDoctorEntity() == null)
			{
				showToast(R.string.connect_server_error);
			} else {
				// The stored account serves as the doctor's phone-number key in the map.
				meetingUser.cellPhoneNumber = SharedDataStore.getInstance().getAccount();	
				meetingUser.imageUrl = MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl;
				meetingUser.name = MainApplication.getInstance().getDoctorEntity().dbEntity.name;
				meetingUser.userId = MainApplication.getInstance().getDoctorEntity().dbEntity.id;				

				selectedUsers.add(meetingUser);
				adapter.selectedUsers.put(meetingUser.cellPhoneNumber, meetingUser);							
								
				adapter.loadUsers(selectedUsers);
	
				for (int i=0; adapter.groups!=null && i<adapter.groups.size(); i++) 
				{
					CustomExpandableListView expandableListView = listView;
					expandableListView.expandGroup(i);
				}
				
				refreshSpecialists(adapter.selectedUsers);
			}
		}
	}
	
	
	@Override
	public boolean onScrollEnd(AbsListView view, boolean canUpScroll) {
		
		if(canUpScroll){
			// Pulling past the top schedules the refresh runnable after 1000 ms on the activity's
			// handler.
			handler.postDelayed(new MeetingCreateRefreshRunnable(this), 1000);
		}
			return false;
	}
	@Override
	public void onScrollStateChanged(AbsListView view,
			int scrollState) {

	}
	@Override
	public void onScroll(AbsListView view, int scrollX,
			int scrollY, int scrollZ) {
	}
	@Override
	public boolean canLoadMore() {
		// No paging: the list never asks for more items.
		return false;
	}

	@Override
	public BaseRequest taskWorking(String[] params) {

		BaseRequest result = null;
		if(params[0].equals(Session_GetUsers.class.getName())){
			Session_GetUsers request = new Session_GetUsers(this.sessionId);
			request.setUserType(0);
			result = request;
		}else if(params[0].equals(Conference_CreateConference.class.getName())){
			List<Api_CONFERENCE_InvitedUserEntity> attendee = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
			// Attendees come from adapter.selectedUsers, so each phone number is invited once even if
			// selectedUsers holds duplicates.
			Iterator<String> it = adapter.selectedUsers.keySet().iterator();
			while (it.hasNext()){
				String key = it.next();
				MeetingUser mu = adapter.selectedUsers.get(key);
				Api_CONFERENCE_InvitedUserEntity i = new Api_CONFERENCE_InvitedUserEntity();
				i.userId = mu.userId;
				i.name = mu.name;
				i.phoneNum = mu.cellPhoneNumber;
				attendee.add(i);
			}
			Conference_CreateConference request = new Conference_CreateConference(attendee);
			
			// The name is the doctor's name (the account when the profile is not loaded), a fixed
			// tag and a compact timestamp, so repeated conferences get different names.
			String confname = (MainApplication.getInstance().getDoctorEntity() != null
					? MainApplication.getInstance().getDoctorEntity().dbEntity.name
					: SharedDataStore.getInstance().getAccount()) + "_电话会议_" + CommonUtils.getCompactTimestamp();
			request.setConferenceName(confname);
			// Switch on sends voice mode 1, off sends 2.
			request.setVoicemode(voiceSwitch.isChecked() ? 1 : 2);
			result = request;
		}else if(params[0].equals(Doctor_GetDrConfTime.class.getName())){
			Doctor_GetDrConfTime request = new Doctor_GetDrConfTime();
			result = request;
		}else if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
			// params[1] is the patient id as text; an unparsable value becomes 0.
			Doctor_GetPatientDetails request = new Doctor_GetPatientDetails(CommonUtils.toLong(params[1], 0));
			result = request;
		}else if(params[0].equals(Conference_GetConf.class.getName())){
			Conference_GetConf request = new Conference_GetConf();
			result = request;
		}
		

		return result;
	}
	@Override
	public void taskComplete(BaseRequest result, String[] params) {
		this.removeProgressDlg();
		// A null result still ends any pull-to-refresh in progress, so the list indicator is not
		// left running.
		if (result == null)
		{
			listView.onRefreshComplete();			
		} else {
			if(params[0].equals(Session_GetUsers.class.getName())){
				listView.onRefreshComplete();
				
				Api_SESSION_User_ArrayResp resp = (Api_SESSION_User_ArrayResp)result.getResponse();
				if(resp != null && resp.value != null){
					listView.setAdapter(adapter);
					for(Api_SESSION_User user : resp.value){
						MeetingUser mUser = new MeetingUser();
						mUser.userId = user.id;
						mUser.name = user.realName;
						mUser.cellPhoneNumber = user.cellPhoneNumber;
						mUser.imageUrl = user.headerImageUrl;

						selectedUsers.add(mUser);

						adapter.selectedUsers.put(mUser.cellPhoneNumber, mUser);
						// Called once per session user, so the strip and button are redrawn after
						// every addition; the last call reflects the complete map.
						refreshSpecialists(adapter.selectedUsers);
					}
					adapter.loadUsers(selectedUsers);

					// Unlike the other expand loops this one does not check groups for null.
					for(int i = 0; i<adapter.groups.size(); i++){
						listView.expandGroup(i);
					}
				}
			}else if(params[0].equals(Conference_CreateConference.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)result.getResponse();
				if (resp != null && resp.value) 
				{				
					// The meeting is flagged active in the shared session state before leaving,
					// and finish removes this form from the back stack.
					SessionManager.getInstance().setMeetingActive(true);

					Intent intent = new Intent(this, MeetingDetailActivity.class);
					startActivity(intent);
					finish();
				} 
				else 
				{
					showToast("会议创建失败，请稍后重试");
				}
			}else if(params[0].equals(Doctor_GetDrConfTime.class.getName())){
				Api_DOCTOR_DrBasicEntity entity = (Api_DOCTOR_DrBasicEntity)result.getResponse();
				if (entity != null) {
					// confTime is divided by 60, made positive and truncated; 150 shows as 2, with
					// no unit suffix on this screen.
					int conftime = (int)Math.abs(entity.confTime / 60f);				
					((TextView)findViewById(R.id.meetingtime)).setText(conftime + "");
				}
			}else if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
				Api_DOCTOR_PatientBasicEntity patient = (Api_DOCTOR_PatientBasicEntity)result.getResponse();
				if (patient != null)
				{
					// Only an 11-character phone number is accepted; anything else, including an
					// empty value, shows the patient's name with a no-phone message and adds no
					// one.
					if (CommonUtils.isEmpty(patient.phoneNumber) || patient.phoneNumber.length() != 11){
						showToast("患者：" + patient.name + "没有手机号");
					}else{
						MeetingUser meetingUser = new MeetingUser();
						meetingUser.cellPhoneNumber = patient.phoneNumber;
						meetingUser.imageUrl = patient.headImg;
						meetingUser.name = patient.name;
						meetingUser.userId = patient.userId;
	
						selectedUsers.add(meetingUser);
						adapter.selectedUsers.put(meetingUser.cellPhoneNumber, meetingUser);
	
						adapter.loadUsers(selectedUsers);
	
						for(int i = 0; adapter.groups!=null && i<adapter.groups.size(); i++) {
							CustomExpandableListView expandableListView = listView;
							expandableListView.expandGroup(i);
						}
						
						refreshSpecialists(adapter.selectedUsers);
					}
				}
			} else if(params[0].equals(Conference_GetConf.class.getName())){
				Api_CONFERENCE_ConferenceEntity meeting = (Api_CONFERENCE_ConferenceEntity)result.getResponse();
				if (meeting != null) {
					// This activity is not finished here, so going back from the detail screen
					// returns to this form.
					Intent intent = new Intent(this, MeetingDetailActivity.class);
					startActivity(intent);
				}
			}
		}
	
	}
	
	@Override
	public void update(Observable observable, Object data) {
	}
	
	/**刷新已选成员头像*/
		public void  refreshSpecialists(Map<String, MeetingUser> meetUp){
			// Rebuilds the strip from scratch on every call, one avatar per map entry, in the
			// map's iteration order.
			specialistContainer = (LinearLayout) findViewById(R.id.ll_specialist);
			System.out.print(meetUp.size());
			specialistContainer.removeAllViews();
			//根据头像个数循环。取出名字
			int itemIndex = 0;
			for (Map.Entry<String, MeetingUser> entry : meetUp.entrySet()) { 
				View itemView = (View) this.getLayoutInflater().inflate(R.layout.view_round_image, null);
				
				RoundImageView rp = (RoundImageView)itemView.findViewById(R.id.imageview);
				// Background colours cycle through four heads by position, so the fifth avatar is
				// blue again.
				if (itemIndex % 4 == 0){
					rp.setBackgroundResource(R.drawable.blue_head);
				}
				else if (itemIndex % 4 == 1)
				{
					rp.setBackgroundResource(R.drawable.green_head);
				}
				else if (itemIndex % 4 == 2)
				{
					rp.setBackgroundResource(R.drawable.red_head);
				}
				else if (itemIndex % 4 == 3)
				{
					rp.setBackgroundResource(R.drawable.yellow_head);
				}
				
				itemIndex++;
				String name = entry.getValue().getName();
				// Names longer than two characters keep only their last two: ABCD shows CD.
				if(name.length() ==0){
					name = "";
				}else if(name.length()>2){
					name = name.substring(name.length()-2);
				}
				((TextView)itemView.findViewById(R.id.expertName)).setText(name);
				specialistContainer.addView(itemView);
				// The listener gets the map entry itself, so a tap on an avatar acts on that
				// participant.
				itemView.setOnClickListener(new MeetingCreateRemoveUserListener(this, entry));
				// The button state is recomputed for each avatar, so with an empty map it keeps
				// what it last showed. One participant or none gives gray, 2 to 30 give blue, and
				// more than 30 gives deep red with the over-limit label: 31 participants show
				// 超限(31/30).
				int selectCount = adapter.selectedUsers.size();
				Button startbtn = (Button)findViewById(R.id.startbtn);
				if( selectCount<= 1) {
					 startbtn.setBackgroundResource(R.drawable.button_border_gray);
					 // The count shown is taken from meetUp and the colour from
					 // adapter.selectedUsers; callers pass that same map.
					 startbtn.setText("确定(" + meetUp.size() +"/30)");
				}else if (selectCount > 30){
					startbtn.setBackgroundResource(R.drawable.button_border_deepred);
					startbtn.setText("超限(" + meetUp.size() +"/30)");
				}else {
					startbtn.setBackgroundResource(R.drawable.button_border_blue);
					startbtn.setText("确定(" + meetUp.size() +"/30)");
				}
				
			}
		}	
	
}
