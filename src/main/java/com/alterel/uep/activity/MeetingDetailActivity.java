/*
 * Shows a running conference: its host, online count, elapsed time and a grid of members, plus end
 * and mute-all controls for the host only. Each server call goes through getContent with a request
 * class name as params[0]. taskWorking builds the matching request and taskComplete updates the
 * screen from its response. The conference is reloaded on each resume and polled by a timer
 * between onStart and onStop. Invitations come back from a picker through onActivityResult. The
 * shared conference field must be set before any request that needs a conference id can be built.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Conference_FinishConf;
import com.alterel.uep.client.api.request.Conference_GetConf;
import com.alterel.uep.client.api.request.Conference_InvitJoinConf;
import com.alterel.uep.client.api.request.Conference_QuitConf;
import com.alterel.uep.client.api.request.Conference_SetConfMute;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceEntity;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_InvitedUserEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Timer;

import org.json.JSONException;

public class MeetingDetailActivity extends BaseActivity implements TaskListener {
	
	Gson gson = new Gson();
	
	RoundImageView headImage;
	TextView hostNameText;
	TextView userCountText;
	TextView timeText;
	TextView confText;
	ImageView muteAllButton;
	Button closeButton;
	
	InvitedUserAdapter userAdapter;
	
	/**
	 * onActivityResult handles only results whose request code equals this value and whose data is
	 * not null.
	 */
	final int pickRequestCode = 1;
	public final int pickResultCode = 1;
	
	/**
	 * Conference on screen: set from the intent extra in onCreate, then overwritten by every
	 * Conference_GetConf response, even a null one.
	 */
	Api_CONFERENCE_ConferenceEntity conference;
	/**
	 * Holds the same response object as conference; its drInfo list is the one scanned for the
	 * host.
	 */
	Api_CONFERENCE_ConferenceEntity conferenceResp;
	/**
	 * Member whose userId equals createUserId; it is never reset, so a value from an earlier load
	 * survives a later list with no match.
	 */
	Api_CONFERENCE_DoctorInfoEntity host;
	
	String meetingText;

	Boolean busy = false;
	List<Api_CONFERENCE_InvitedUserEntity> invitedUsers = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
	List<String> selectedPhones = new ArrayList<String>();
	
	Handler uiHandler = new MeetingDetailHandler(this);
	/**
	 * Limits showTipDialog to one display per activity instance.
	 */
	boolean tipShown = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		SessionManager.activityState = "onCreate";
		
		setContentView(R.layout.activity_meetingdetail);
		
		setAsyncListener(this);
		
		// A serialized conference from the caller, which gives request builders a conference id
		// before the first Conference_GetConf reply.
		String respString = getIntent().getStringExtra("resp");
		
		headImage = (RoundImageView)findViewById(R.id.headimg);
		hostNameText = (TextView)findViewById(R.id.create_user);
		userCountText = (TextView)findViewById(R.id.user_count);
		timeText = (TextView)findViewById(R.id.conference_time);
		confText = (TextView)findViewById(R.id.conf_txt);

		if(respString != null && respString.length()>0){
			try {
				// Malformed JSON is ignored and leaves conference null, so conference-id requests
				// build nothing until a load succeeds.
				conference = Api_CONFERENCE_ConferenceEntity.deserialize(respString);
			} catch (JSONException e) {}
		}
		
		ImageView closeButton = (ImageView)findViewById(R.id.conf_quit);
		closeButton.setOnClickListener(new MeetingDetailCloseListener(this));
		this.muteAllButton = (ImageView)findViewById(R.id.conf_muteall);
		muteAllButton.setOnClickListener(new MeetingDetailMuteAllListener(this));
		// The end-meeting button; it gets its click listener only after a load shows the current
		// doctor is the host.
		this.closeButton = (Button)findViewById(R.id.closebtn);
		
		userAdapter = new InvitedUserAdapter(this, this);
		GridView gridView = (GridView)findViewById(R.id.gridview);
		gridView.setAdapter(userAdapter);
		gridView.setOnItemClickListener(new MeetingDetailItemClickListener(this));
		
		headImage.setOnClickListener(new MeetingDetailMemberClickListener(this));

		showTipDialog();
	}
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // One result can carry picked users (JSON under "user") and a patient id, and both
        // branches may run for it.
        if(requestCode == pickRequestCode && data!=null) {
        	String mobiles = data.getStringExtra("user");
			long patientId = data.getLongExtra("patientId", 0);
        	if(mobiles!=null){
        		MeetingResp resp = null;
        		try {
					// Bad JSON leaves resp null, which skips the invite branch but not the patient
					// branch below.
					resp = MeetingResp.deserialize(mobiles);
				} catch (JSONException e) {}
        		if(resp!=null && resp.getValue()!=null){

        			// doctors already in the conference, keyed by phone number
        			Map<String, Api_CONFERENCE_DoctorInfoEntity> joinedDoctor = new HashMap<String, Api_CONFERENCE_DoctorInfoEntity>();
        			// This reads conference.drInfo, so it is skipped for a pick result that arrives
        			// before any conference has loaded.
        			if(conference!=null)
        			for(Api_CONFERENCE_DoctorInfoEntity d : conference.drInfo){
        				joinedDoctor.put(d.cellPhoneNumber, d);
        			}

        			// Clearing first means the invite carries only this pick's users, not users
        			// from earlier picks.
        			invitedUsers.clear();
        			
        			for(MeetingUser u : resp.getValue()){
        				// Users whose phone matches a joined doctor are dropped; picking A and B
        				// while A is in the conference invites only B.
        				if(!joinedDoctor.containsKey(u.cellPhoneNumber)){
            				Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
            				user.userId = u.userId;
            				user.phoneNum = u.cellPhoneNumber;
            				user.name = u.name;
            				invitedUsers.add(user);
        				}
            		}
        			
        			getContent(Conference_InvitJoinConf.class.getName());
        		}
        	}
        	
        	// 0 is the default for an absent extra, so it means no patient was picked.
        	if(patientId!=0){
        		boolean jpFlag = false;
        		// The patient is not fetched again if the same user id was already added from the
        		// picked users.
        		for(Api_CONFERENCE_InvitedUserEntity u : invitedUsers){
        			if(u.userId == patientId){
        				jpFlag = true;
        				break;
        			}
        		}

        		if(!jpFlag){
        			// Details are fetched because the invite needs a phone number; taskComplete
        			// then sends a separate invite for the patient.
        			getContent(Doctor_GetPatientDetails.class.getName(), ""+patientId);
        		}
        	}
        }
    }
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// The meeting-active flag is true only while this screen is in the foreground; onPause
		// clears it.
		SessionManager.getInstance().setMeetingActive(true);

		getContent(Conference_GetConf.class.getName());
	}

	@Override
	protected void onPause() {
		super.onPause();
		
		SessionManager.getInstance().setMeetingActive(false);
	}
	
	public void showTipDialog(){
		if(!tipShown){
			// The dialog is shown first, and then its window content is replaced with the custom
			// layout.
			final AlertDialog dlg = new AlertDialog.Builder(this, R.style.dialog).create();
			dlg.show();
			
			LayoutInflater inflater = this.getLayoutInflater();
			View view = inflater.inflate(R.layout.dialog_meeting_view, null);
			
			Window window = dlg.getWindow();
			window.setContentView(view);
			
			dlg.setCancelable(true);
			TextView label = (TextView)view.findViewById(R.id.meeting_label);

			// The label's own text is coloured by index: characters 0–5 and 10–33 gray, 6–9 blue.
			// setSpan throws if the text is shorter than 34 characters.
			SpannableStringBuilder builder = new SpannableStringBuilder(label.getText().toString());
			ForegroundColorSpan blackSpan = new ForegroundColorSpan(Color.GRAY);
			ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.GRAY);
			ForegroundColorSpan regSpan = new ForegroundColorSpan(Color.GRAY);

			ForegroundColorSpan blueHighSpan = new ForegroundColorSpan(Color.parseColor("#0088FF"));
			ForegroundColorSpan regHighSpan = new ForegroundColorSpan(Color.parseColor("#0088FF"));
			
			builder.setSpan(blackSpan,0,6,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(blueHighSpan,6,10,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			builder.setSpan(blueSpan,10,34,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
			
			label.setText(builder);
			
			
			uiHandler.postDelayed(new MeetingDetailDismissRunnable(this, dlg), 3*1000);
			tipShown = true;
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		// Stays null for an unknown name or an unloaded conference; taskComplete then skips
		// everything after removeProgressDlg.
		BaseRequest req = null;
		if(params[0].equals(Conference_GetConf.class.getName())){
			req = new Conference_GetConf();
		}
		else if(params[0].equals(Conference_FinishConf.class.getName())){
			
			if(conference!=null)
				req = new Conference_FinishConf(conference.confId);
		}
		else if(params[0].equals(Conference_SetConfMute.class.getName())){
			if(conference!=null){
				List<String> list = new ArrayList<String>();
				// params[1] is the single member to change and params[2] is the mute flag;
				// taskComplete reads "1" as muted.
				list.add(params[1]);
				req = new Conference_SetConfMute(conference.confId, list, CommonUtils.toInt(params[2], 0));
			}
		}
		else if(params[0].equals(Conference_QuitConf.class.getName())){
			if(conference!=null)
				req = new Conference_QuitConf(conference.confId);
		}
		else if(params[0].equals(Conference_InvitJoinConf.class.getName())){
			// Like the other conference requests, this needs a loaded conference. It is only sent
			// after invitedUsers has been filled.
			if(conference!=null)
				req = new Conference_InvitJoinConf(conference.confId, invitedUsers);
		}
		else if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
			req = new Doctor_GetPatientDetails(CommonUtils.toLong(params[1], 0));
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest req, String[] params) {
		removeProgressDlg();
		if(req!=null){
			if(params[0].equals(Conference_GetConf.class.getName())){
				// A null response still overwrites conference, so conference-id requests build
				// nothing until the next good load.
				conference = (Api_CONFERENCE_ConferenceEntity)req.getResponse();
				conferenceResp = (Api_CONFERENCE_ConferenceEntity)req.getResponse();
				if(conference!=null){
					if(conference.drInfo!=null && conference.drInfo.size()>0){
						List<Api_CONFERENCE_DoctorInfoEntity> info = conferenceResp.drInfo;
						// Stops at the first member whose userId matches createUserId.
						for(int i = 0; i < info.size(); i++) {
							if(conference.createUserId == info.get(i).userId) {
								host = info.get(i);
								break;
							}
						}
						if(host != null) {
							if(host.imageUrl != null && !"".equals(host.imageUrl)) {
								headImage.loadImage(host.imageUrl);
							}
							hostNameText.setText("主持人："+host.name);
							// Counts drInfo entries against a fixed limit of 30.
							userCountText.setText("上线人数："+info.size()+"/30");

							long nowTime = new Date().getTime();
							// Current epoch milliseconds minus dateTime, so dateTime must be in
							// epoch milliseconds as well.
							long duration = nowTime - conference.dateTime;

							timeText.setText("会议时间："+formatDuration(duration));
						}
						
						// The grid is refreshed even when no host was found.
						userAdapter.setConference(conference);
						
						// The host controls show only when the logged-in doctor's id equals
						// createUserId. They stay hidden when no doctor entity is loaded.
						if(MainApplication.getInstance().getDoctorEntity() != null
								&& conference.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id){
							closeButton.setVisibility(View.VISIBLE);
							muteAllButton.setVisibility(View.VISIBLE);
							closeButton.setOnClickListener(new MeetingDetailEndClickListener(this));
						}
						else{
							closeButton.setVisibility(View.GONE);
							muteAllButton.setVisibility(View.GONE);
						}
					}
					else{
						// An empty member list counts as no running conference; a runnable is
						// posted for 3 seconds after the toast.
						showToast("没有正在进行的会议");
						uiHandler.postDelayed(new MeetingDetailFinishRunnable(this), 3*1000);
					}
				}
				else{
					// A null response posts a timer runnable for 3 seconds later and leaves the
					// screen open.
					uiHandler.postDelayed(new MeetingDetailTimerRunnable(this), 3*1000);
				}
			}
			else if(params[0].equals(Conference_FinishConf.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)req.getResponse();
				if(resp!=null && resp.value){
					showToast("会议已成功关闭");
					SessionManager.getInstance().setMeetingActive(false);
					finish();
				}
				else{
					showToast("会议关闭失败");
				}
			}
			else if(params[0].equals(Conference_SetConfMute.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)req.getResponse();
				if(resp!=null && resp.value){
					if(params[2].equals("1")){
						showToast("已静音");
					}
					else{
						showToast("已恢复讲话");
					}
					
					// Mute, quit and invite success each post their follow-up runnable after 500
					// ms.
					uiHandler.postDelayed(new MeetingDetailLoadRunnable(this), 500);
				}
			}
			else if(params[0].equals(Conference_QuitConf.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)req.getResponse();
				if(resp!=null && resp.value){
					showToast("已退出会议");
					
					uiHandler.postDelayed(new MeetingDetailRefreshRunnable(this), 500);
				}
			}
			else if(params[0].equals(Conference_InvitJoinConf.class.getName())){
				Api_BoolResp resp = (Api_BoolResp)req.getResponse();
				if(resp!=null && resp.value){
					showToast("会议邀请成功，等待对方接听");
					
					uiHandler.postDelayed(new MeetingDetailReloadRunnable(this), 500);
				}
				else{
					showToast("会议邀请失败，请重新邀请");
				}
			}
			else if(params[0].equals(Doctor_GetPatientDetails.class.getName())){
				Api_DOCTOR_PatientBasicEntity p = (Api_DOCTOR_PatientBasicEntity)req.getResponse();
				if(p!=null){
					// Only an 11-digit phone number is invited; an empty or other-length number
					// shows a toast with the patient's name.
					if(!CommonUtils.isEmpty(p.phoneNumber) && p.phoneNumber.length()==11){
						Api_CONFERENCE_InvitedUserEntity user = new Api_CONFERENCE_InvitedUserEntity();
						// Replacing the list, rather than adding to it, makes the invite below
						// carry only this patient.
						invitedUsers = new ArrayList<Api_CONFERENCE_InvitedUserEntity>();
        				user.userId = p.userId;
        				user.phoneNum = p.phoneNumber;
        				user.name = p.name;
        				invitedUsers.add(user);
        				
        				getContent(Conference_InvitJoinConf.class.getName());
					}
					else{
						showToast("患者："+p.name+"没有手机号");
					}
				}
			}
		}
	}

	/**
	 * Created in onStart and torn down in onStop, so polling runs only while the screen is
	 * visible.
	 */
	Timer pollTimer = null;
	MeetingDetailTimerTask pollTask;
	int pollCount = 0;
	@Override
	protected void onStart() {
		super.onStart();
		
		// A leftover timer is cancelled first so two pollers never overlap; a cancelled Timer
		// cannot be rescheduled, so a new one is made.
		if(pollTimer!=null){
			if(pollTask!=null){
				pollTask.cancel();
				pollTask = null;
			}
			pollTimer.cancel();
			pollTimer = null;
		}
		
		pollTimer = new Timer();
		pollTask = new MeetingDetailTimerTask(this);
		// Runs first after 500 ms and then every 5 seconds, on the Timer's own background thread
		// rather than the UI thread.
		pollTimer.schedule(pollTask, 500, 5000);
	}

	@Override
	protected void onStop() {
		super.onStop();
		if(pollTimer!=null){
			if(pollTask!=null){
				pollTask.cancel();
				pollTask = null;
			}
			pollTimer.cancel();
			pollTimer = null;
		}
	}
	
	@Override
	public void finish() {
		super.finish();
		
		SessionManager.activityState = "finish";
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// The payload must be a String array with at least two entries, or the cast or the
		// indexing below throws.
		String[] arr = (String[])data;
		if(arr[0].equals(MeetingDetailActivity.class.getName()) && arr[1].equals("meeting")){
			MeetingDetailMessageRunnable mmr = new MeetingDetailMessageRunnable(this, arr);
			runOnUiThread(mmr);
			// Besides the runnable on the UI thread, message 1 is sent to uiHandler.
			uiHandler.sendEmptyMessage(1);
		}
	}
	
	/**
	 * Splits milliseconds into whole hours, minutes and seconds. For example, 3,725,000 ms is 3725
	 * s: 3725/3600 gives 1 hour, 125/60 gives 2 minutes, and 3725%60 gives 5 seconds. Hours are
	 * not capped at 24.
	 */
	public String formatDuration(Long data) {
		String hour = (int)((data / 1000) / 3600) + "小时";
		String min = (int)((data / 1000) % 3600) / 60 + "分";
		String second = (int) ((data / 1000) % 60) + "秒";
		return hour + min + second;
	}
}
