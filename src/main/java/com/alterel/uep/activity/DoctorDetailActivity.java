/*
 * Shows one doctor's profile card and lets the user act on their relationship with that doctor:
 * start a chat, send or answer a friend request, or open the full evaluation list. The doctor id,
 * the name and an action type arrive as intent extras. The action type decides which top-bar
 * button appears and which of the three button rows (btn_v, btn_v2, btn_v3) is shown. Requests go
 * through one pair of callbacks: a click or onResume passes a request class name to getContent,
 * taskWorking builds that request from the name and doctorUserId, and taskComplete reads the
 * response under the same name to update views or close the screen. The profile and a five-item
 * evaluation preview are requested again on every resume.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByUserId;
import com.alterel.uep.client.api.request.Doctor_GetEvaluationList;
import com.alterel.uep.client.api.request.Friend_DelFriend;
import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.BitmapUtil;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

@SuppressLint("ResourceAsColor")
public class DoctorDetailActivity extends BaseActivity implements TaskListener{
	
	/**
	 * actionType is tested below against "friend" (the default), "self", "invitate_friend" and
	 * "invitate_req"; any value other than "friend" and the two invitation types keeps all three
	 * button rows hidden.
	 */
	String doctorName, actionType = "friend";
	/**
	 * Holds the latest doctor info response; it stays null until the first
	 * Doctor_GetDoctorInfoByUserId result arrives, and showServiceTags reads it.
	 */
	Api_DOCTOR_DoctorEntity doctorEntity;
	/**
	 * Set to -1 when the intent has no "id" extra; every request built in taskWorking sends it
	 * unchanged.
	 */
	long doctorUserId;
	
	/**
	 * Holds the service tags; showServiceTags clears it and rebuilds it each time.
	 */
	private LinearLayout serviceLayout;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctordetail);
        
        // 获取到个人信息
        doctorUserId = getIntent().getLongExtra("id", -1);
        doctorName = getIntent().getStringExtra("name");
        // A missing actionType extra falls back to "friend", so the button row is picked later in
        // taskComplete, once friendship is known.
        actionType = getIntent().getStringExtra("actionType") == null ? "friend" : getIntent().getStringExtra("actionType");
        
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new DoctorDetailActivity.DoctorDetailBackListener());
        
        // A doctor viewing their own card gets an edit button and the extra background summary
        // fetch; any other viewer gets the more menu.
        if ("self".equals(this.actionType)) {
        	setTopbarRightbtn(0, R.string.edit, new OpenMyCardClickListener(this));
        	
        	requestDoctorDetail();
        } else {
        	setTopbarRightbtn(0, R.string.menu_more, new DoctorMoreClickListener(this));
        }
        
        serviceLayout = (LinearLayout) findViewById(R.id.service);
        
        ((Button)findViewById(R.id.talkbtn)).setOnClickListener(new StartSessionClickListener());
        ((Button)findViewById(R.id.addbtn)).setOnClickListener(new RequestFriendClickListener2());
        ((Button)findViewById(R.id.mailbtn)).setOnClickListener(new SendLetterClickListener(this));
        ((Button)findViewById(R.id.agreebtn)).setOnClickListener(new com.alterel.uep.activity.AcceptReceiptClickListener(this));
        ((Button)findViewById(R.id.rejectbtn)).setOnClickListener(new com.alterel.uep.activity.RejectReceiptClickListener(this));
        
        findViewById(R.id.show_evaluation).setOnClickListener(new DoctorDetailActivity.DoctorEvaluationClickListener());
        
        // All three button rows start hidden. Only the two invitation types reveal a row here;
        // "friend" waits for taskComplete to learn whether the doctor is already a friend.
        findViewById(R.id.btn_v).setVisibility(View.GONE);
        findViewById(R.id.btn_v2).setVisibility(View.GONE);
		findViewById(R.id.btn_v3).setVisibility(View.GONE);
		
        if (!"friend".equals(this.actionType)) {
	        if ("invitate_friend".equals(this.actionType)) {
	        	findViewById(R.id.btn_v).setVisibility(View.VISIBLE);
	        }
	        else if ("invitate_req".equals(this.actionType)) {
	        	findViewById(R.id.btn_v3).setVisibility(View.VISIBLE);
	        }
        }
        
        // The listener must be registered before onResume calls getContent; the dialog shown here
        // is dismissed by the first taskComplete.
        this.setAsyncListener(this);
        this.showProgressDlg();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the card and the evaluation preview refresh after returning
		// from another screen; both results arrive in taskComplete.
		this.getContent(Doctor_GetDoctorInfoByUserId.class.getName());
		this.getContent(Doctor_GetEvaluationList.class.getName());
	}
	
	/**
	 * 请求医生信息
	 */
	public void requestDoctorDetail() {
		// 在后台执行查询，完成后在界面线程回调
        Task.call(new DoctorSummaryCallable(this), Task.BACKGROUND_EXECUTOR)
        .continueWith(new DoctorFriendCountCallback(this), Task.UI_THREAD_EXECUTOR);
	}


	@Override
	public BaseRequest taskWorking(String... params) {
		// params[0] is the request class name given to getContent; any name not matched here
		// returns null.
		if(params[0].equals(Doctor_GetDoctorInfoByUserId.class.getName()))
		{
			return new Doctor_GetDoctorInfoByUserId(this.doctorUserId);
		}
		else if(params[0].equals(Session_CreateSession.class.getName()))
		{
			// Creates a session whose single listed member is this doctor; the constructor
			// argument 0 is passed as given.
			Session_CreateSession request = new Session_CreateSession(0);
			request.setUserId(new long[]{this.doctorUserId});
			return request;
		}
		else if(params[0].equals(Friend_Request.class.getName()))
		{
			Friend_Request request = new Friend_Request();
			request.setReqUserId(this.doctorUserId);
			request.setType(0);
			return request;
		}
		else if (params[0].equals(Friend_DelFriend.class.getName()))
		{
			Friend_DelFriend request = new Friend_DelFriend(this.doctorUserId);
			// params[1] carries the delete type; text that does not parse becomes -1, which
			// matches neither branch in taskComplete.
			request.setType(CommonUtils.toInt(params[1], -1));
			return request;
		}
		else if (params[0].equals(Friend_GetReqReceipt.class.getName()))
		{
			// params[1] is the user id (0 if it cannot be parsed) and params[2] is the answer: "1"
			// from the accept listener, "0" from the reject listener.
			Friend_GetReqReceipt request =  new Friend_GetReqReceipt(CommonUtils.toLong(params[1], 0), CommonUtils.toInt(params[2], -1));
			return request;
		}
		else if(params[0].equals(Doctor_GetEvaluationList.class.getName()))
		{
			// Only the first page of five is fetched for the preview; DoctorEvaluationListActivity
			// pages through the full list.
			Doctor_GetEvaluationList request = new Doctor_GetEvaluationList();
			request.setOtherUserId(this.doctorUserId);
			request.setPageSize(5);
			request.setCurrentPage(1);
			return request;
		}
		
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String... params) {
		// The dialog is removed before the null check, so a failed request still clears it.
		this.removeProgressDlg();
		if(request != null)
		{
			if(params[0].equals(Doctor_GetDoctorInfoByUserId.class.getName()))
			{
				doctorEntity = (Api_DOCTOR_DoctorEntity)request.getResponse();
				
				// A null entity only shows the error toast; the views keep whatever they showed
				// before.
				if (doctorEntity == null) {
					showToast(R.string.get_doctor_info_error);
				}
				
			    if (doctorEntity != null) {
			    	if (doctorEntity.dbEntity != null) {
						this.doctorName = doctorEntity.dbEntity.name;
					}

					// A response without dbEntity is treated as not a friend here.
					if (doctorEntity.dbEntity != null && DoctorService.getInstance().isFriend(doctorEntity.dbEntity.id)) {
						// Only the "friend" type changes rows here: a friend gets btn_v and a
						// non-friend gets btn_v2. The invitation types keep the row set in
						// onCreate.
						if ("friend".equals(this.actionType)) {
							findViewById(R.id.btn_v).setVisibility(View.VISIBLE);
							findViewById(R.id.btn_v2).setVisibility(View.GONE);
							findViewById(R.id.btn_v3).setVisibility(View.GONE);
							(findViewById(R.id.btn_v)).setVisibility(View.VISIBLE);
						}
					} else {
						if ("friend".equals(this.actionType)) {
							findViewById(R.id.btn_v).setVisibility(View.GONE);
							findViewById(R.id.btn_v2).setVisibility(View.VISIBLE);
							findViewById(R.id.btn_v3).setVisibility(View.GONE);
						}
					}
			    	
			        LinearLayout headView = (LinearLayout) findViewById(R.id.head_view);
			        TextView doctorStatusView = (TextView)findViewById(R.id.doctor_status);
					// Status 0 and 1 show a gray badge reading unverified or verifying. Status 2
					// reads verified and keeps its current background. Any other value falls back
					// to the unverified text without changing the background.
					if (doctorEntity.status == 0) {
						doctorStatusView.setText("未认证");
						doctorStatusView.setBackgroundResource(R.drawable.textview_content_gray);
					} else if (doctorEntity.status == 1) {
						doctorStatusView.setText("认证中");
						doctorStatusView.setBackgroundResource(R.drawable.textview_content_gray);
					} else if (doctorEntity.status == 2) {
						doctorStatusView.setText("已认证");
					} else {
						doctorStatusView.setText("未认证");
					}
			        
				    if (doctorEntity.dbEntity != null) {
				    RoundImageView headImageView = (RoundImageView) findViewById(R.id.head);
				    TextView headerName = (TextView) findViewById(R.id.header_name);
				    headerName.setText("");
				    // With no head image URL, the avatar drawable and header color are chosen from
				    // the doctor id, and the last two characters of the name are drawn over the
				    // avatar.
				    if (CommonUtils.isEmpty(doctorEntity.dbEntity.headerImageUrl)) {
					   headImageView.setImageResource(CacheDateUtils.getHeadDrawable(doctorEntity.dbEntity.id));
					   headerName.setText(CacheDateUtils.lastTwoChars(doctorEntity.dbEntity.name));
					   headView.setBackgroundColor(getResources().getColor(CacheDateUtils.getHeadColor(doctorEntity.dbEntity.id)));
				    } else {
				    	// The same suffixed URL is used both to load the image and to look it up
				    	// in the cache, so the blurred header appears only when that bitmap is
				    	// already cached; otherwise the header background is left as it was.
				    	headImageView.setImagePath(doctorEntity.dbEntity.headerImageUrl + "@200w_1l_2o");
				    	
				    	Bitmap bitmap = BitmapCache.getInstance().getBitmapByUrl(doctorEntity.dbEntity.headerImageUrl + "@200w_1l_2o");
				    	if (bitmap != null) {
				    		// Blurs with radius 10; if the blur returns null, the header uses the
				    		// id-based color instead.
				    		Bitmap sourceBitmap = BitmapUtil.blurBitmap(bitmap, 10, false);
				    		if (sourceBitmap != null) {
								headView.setBackgroundDrawable(new BitmapDrawable(getResources(),sourceBitmap));
							} else {
								headView.setBackgroundColor(getResources().getColor(CacheDateUtils.getHeadColor(doctorEntity.dbEntity.id)));
							}
				    	} 
				    }
				    ((TextView)findViewById(R.id.name)).setText(doctorEntity.dbEntity.name);
				    ((TextView)findViewById(R.id.hospital)).setText(doctorEntity.dbEntity.hospital);
				    ((TextView)findViewById(R.id.department)).setText(doctorEntity.dbEntity.room);
				    ((TextView)findViewById(R.id.title)).setText(doctorEntity.dbEntity.postTitle);
				    
				    // Joins the cancer list with commas, so [A, B, C] becomes "A,B,C"; a null or
				    // empty list leaves the field empty.
				    String major = "";
				    for (int i = 0; doctorEntity.dbEntity.cancer != null && i < doctorEntity.dbEntity.cancer.size(); i++) {
				    	major += doctorEntity.dbEntity.cancer.get(i);
				    	if (i < doctorEntity.dbEntity.cancer.size() - 1) {
				    		major += ",";
				    	}
				    }
				    ((TextView)findViewById(R.id.major)).setText(major);
				    }
				    
				    // Runs for any non-null entity, even one without dbEntity, so doctorEntity is
				    // never null inside showServiceTags.
				    showServiceTags();
			    }
			}
			else if(params[0].equals(Session_CreateSession.class.getName()))
			{
				Api_SESSION_Session session = (Api_SESSION_Session)request.getResponse();
				if(session != null)
				{
					// Opens the chat for the created session with the doctor name and session
					// type, then asks SessionManager to reload that session.
					Intent intent = new Intent(DoctorDetailActivity.this, ChatListActivity.class);
					intent.putExtra("sessionId", session.id);
					intent.putExtra("name", this.doctorName);
					intent.putExtra("type", session.type);
					startActivity(intent);
					SessionManager.getInstance().reloadSessions(session.id);
				}
			}
			else if(params[0].equals(Friend_Request.class.getName()))
			{
				Api_BoolResp resp = (Api_BoolResp)request.getResponse();
				// Only a true response shows the confirmation and closes the screen; a false or
				// null response leaves it open with no message.
				if(resp != null && resp.value)
				{
					this.showToast(R.string.send_add_friend_request);
					this.finish();
				}
			}
			else if (params[0].equals(Friend_DelFriend.class.getName())) 
			{
				Api_BoolResp resp = (Api_BoolResp)request.getResponse();
				if(resp != null && resp.value)
				{
					// Type 1 only shows a message and keeps the screen open. Type 0 also resyncs
					// the friend cache and closes. Any other type does nothing.
					if(1 == CommonUtils.toInt(params[1], -1))
					{
						this.showToast(R.string.del_group_relationship_msg);
					}
					else if(CommonUtils.toInt(params[1], -1) == 0)
					{
						this.showToast(R.string.del_friend_request);
						DoctorService.getInstance().syncDoctorFriendsInBackground();
						this.finish();
					}
				}
			}
			else if (params[0].equals(Friend_GetReqReceipt.class.getName())) 
			{
				Api_BoolResp resp = (Api_BoolResp)request.getResponse();
				if(resp != null && resp.value)
				{
					// Any successful answer closes the screen; the toast depends on whether
					// params[2] was accept ("1") or reject ("0").
					if (1 == CommonUtils.toInt(params[2], -1))
					{
						this.showToast(R.string.addsuccess);
					}
					else if (CommonUtils.toInt(params[2], -1) == 0)
					{
						this.showToast(R.string.rejectsuccess);
						
					}
					this.finish();
				}
			} else if (params[0].equals(Doctor_GetEvaluationList.class.getName())) {
				Api_DOCTOR_EvaluationEntity_ArrayResp resp = (Api_DOCTOR_EvaluationEntity_ArrayResp)request.getResponse();
				if (resp != null) {
					// resp.value may be null; showEvaluations then leaves the preview empty.
					this.showEvaluations(resp.value);
				}
			}
		}
	}

	/**
	 * 将最近几条评论展示在界面上
	 */
	private void showEvaluations(List<Api_DOCTOR_EvaluationEntity> evaluations) {
		LinearLayout evaluationLayout = (LinearLayout) findViewById(R.id.evaluation_content_view);
		// Clearing first makes each resume replace the preview instead of appending to it.
		evaluationLayout.removeAllViews();
		if (evaluations == null) {
			return;
		}
		
		for (Api_DOCTOR_EvaluationEntity evaluation : evaluations)
		{
			View view = this.getLayoutInflater().inflate(R.layout.cell_evaluation, null);
			TextView nameView = (TextView) view.findViewById(R.id.name);
			TextView contentView = (TextView) view.findViewById(R.id.content);
			TextView dateView = (TextView) view.findViewById(R.id.date);
			
			RoundImageView patientIcon = (RoundImageView) view.findViewById(R.id.patient_icon);
			final TextView headerName = (TextView) view.findViewById(R.id.header_name);
			// Uses the same fallback as the doctor header: with no image URL, an id-based drawable
			// plus the last two characters of the name.
			if (CommonUtils.isEmpty(evaluation.headImg)) {
				patientIcon.setImageResource(CacheDateUtils.getHeadDrawable(evaluation.id));
				headerName.setText(CacheDateUtils.lastTwoChars(evaluation.name));
			} else {
				patientIcon.loadImage(evaluation.headImg + "@200w_1l_2o");
			}
			
			RatingBar barView = (RatingBar) view.findViewById(R.id.rating_bar_view);
			// A score of zero or below hides the rating bar.
			if (evaluation.score > 0) {
				barView.setVisibility(View.VISIBLE);
				barView.setRating(evaluation.score);
			} else {
				barView.setVisibility(View.GONE);
			}
			
			nameView.setText(evaluation.name);
			contentView.setText(evaluation.content);
			dateView.setText(CacheDateUtils.formatDate(evaluation.dateTime));
			
			evaluationLayout.addView(view);
		}
	}

	class DoctorDetailBackListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			DoctorDetailActivity.this.finish();
			
		}
	}
	
	class StartSessionClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			// isFastDoubleClick drops rapid repeat taps so that only one session request is sent;
			// taskComplete removes the dialog.
			if(!CommonUtils.isFastDoubleClick())
			{
				DoctorDetailActivity.this.showProgressDlg();
				DoctorDetailActivity.this.getContent(Session_CreateSession.class.getName());
			}
		}
	}
	
	class RequestFriendClickListener2 implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick())
			{
				DoctorDetailActivity.this.showProgressDlg();
				DoctorDetailActivity.this.getContent(Friend_Request.class.getName());
			}
		}
	}

	class RejectReceiptClickListener implements View.OnClickListener
	{

		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick())
			{
				DoctorDetailActivity.this.showProgressDlg();
				// Sends "0" as the answer; the user id travels as text and taskWorking parses it
				// back.
				DoctorDetailActivity.this.getContent(Friend_GetReqReceipt.class.getName(), doctorUserId+"", "0");
			}
			
		}

	}

	class AcceptReceiptClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v) {
			if(!CommonUtils.isFastDoubleClick())
			{
				DoctorDetailActivity.this.showProgressDlg();
				// Sends "1" as the answer; taskComplete then shows the add-success toast and
				// closes the screen.
				DoctorDetailActivity.this.getContent(Friend_GetReqReceipt.class.getName(), doctorUserId+"", "1");
			}
		}
	}
	
	/** 查看医生评论 **/
	class DoctorEvaluationClickListener implements View.OnClickListener
	{
		@Override
		public void onClick(View v)
		{
			if (!CommonUtils.isFastDoubleClick())
			{
				// Passes the name and user id under "name" and "doctorId", the extras
				// DoctorEvaluationListActivity reads.
				Intent intent = new Intent(DoctorDetailActivity.this, DoctorEvaluationListActivity.class);
				intent.putExtra("name", doctorName);
				intent.putExtra("doctorId", doctorUserId);
				startActivity(intent);
			}
		}
	}
	
	/** 展示服务标签 **/
	public void showServiceTags()
	{
		// Lays tags out two per row. With 5 services, maxRow is 2 and lastRowChildCount is 1,
		// giving rows of items 0-1 and 2-3 and then a lone tag for item 4. Call this only after
		// doctorEntity has been set.
		serviceLayout.removeAllViews();
		
		if (doctorEntity.myService != null) {
			//奇数个时末尾加个单独的TextView
			int maxRow = doctorEntity.myService.size()/2;
			int lastRowChildCount = doctorEntity.myService.size()%2;
			
			int startIndex = 0;
			for (int i = 0; i < maxRow; i++) {
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				
				LinearLayout childLayout = new LinearLayout(this);
				childLayout.setOrientation(LinearLayout.HORIZONTAL);
				
				// Only the first row gets a 20-pixel top margin.
				if (i == 0) {
					params.setMargins(0, 20, 0, 0);
				}
				childLayout.setLayoutParams(params);
			
				LinearLayout.LayoutParams textViewLeftParams = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				textViewLeftParams.setMargins(0, 10, 10, 10);
				final String serviceLeftName = doctorEntity.myService.get(startIndex);
				TextView textLeftView = new TextView(this);
				
				textLeftView.setBackgroundResource(R.drawable.bg_blue_border_v3);
				
				textLeftView.setTextSize(14);
				textLeftView.setTextColor(this.getResources().getColor(R.color.white));
				
				textLeftView.setText(serviceLeftName);
				textLeftView.setPadding(20, 10, 20, 10);
				textLeftView.setLayoutParams(textViewLeftParams);
				childLayout.addView(textLeftView);
				
				// startIndex advances twice per row, so row i holds items 2i and 2i+1.
				startIndex++;
				final String serviceRightName = doctorEntity.myService.get(startIndex);
				TextView textRightView = new TextView(this);
				
				textRightView.setBackgroundResource(R.drawable.bg_blue_border_v3);
				
				textRightView.setTextSize(14);
				textRightView.setTextColor(this.getResources().getColor(R.color.white));
				
				textRightView.setText(serviceRightName);
				textRightView.setPadding(20, 10, 20, 10);
				// The right tag reuses the left tag's layout params, so both tags share the same
				// margins.
				textRightView.setLayoutParams(textViewLeftParams);
				childLayout.addView(textRightView);
				
				startIndex++;
				serviceLayout.addView(childLayout);
			}
			
			if (lastRowChildCount == 1) {
				final String serviceName = doctorEntity.myService.get(startIndex);
				TextView textView = new TextView(this);
				
				textView.setBackgroundResource(R.drawable.bg_blue_border_v3);
				
				textView.setTextSize(14);
				textView.setTextColor(this.getResources().getColor(R.color.white));
				
				textView.setText(serviceName);
				textView.setPadding(20, 10, 20, 10);
				
				LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
						LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				params.setMargins(0, 10, 10, 10);
				// When there is exactly one service, the lone tag is also the first row, so it
				// takes the first-row margin (top 20, the others 0) instead.
				if (startIndex == 0) {
					params.setMargins(0, 20, 0, 0);
				}
				textView.setLayoutParams(params);
				serviceLayout.addView(textView);
			}
		} 
	
	}
}
