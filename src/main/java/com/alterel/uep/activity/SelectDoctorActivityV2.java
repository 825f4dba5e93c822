/*
 * Lets the user pick doctors from their friend list, shown as an expandable grouped list, and
 * start a session with them. initViews fills the list from DoctorService's stored friends and then
 * asks for a fresh friends list. The async callbacks taskWorking and taskComplete build and
 * consume both requests, keyed by the request class name in requestType[0]. The adapter's
 * selectedUsers map holds the selection: refreshDoctorViews draws it as a horizontal strip of
 * avatars, and the create-session request sends its keys as user ids. A returned session goes to
 * openSession, which runs a background step and then a UI-thread step.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import bolts.Task;

import java.util.HashMap;
import java.util.Map;

/**
 * 选择医生
 * 
 */
public class SelectDoctorActivityV2 extends BaseActivity implements TaskListener,ListScrollListener{
	
	
	/**
	 * Holds selectedUsers, the map from user id to doctor that every selection-dependent method
	 * reads; taskComplete replaces the whole adapter on each friends response.
	 */
	CooperationInviteAdapter2 adapter;
	CustomExpandableListView groupListView;
	Api_DOCTOR_User_ArrayResp friendsResp;
	/**
	 * Created while the activity is constructed, so it posts to the main thread;
	 * refreshDoctorViews uses it for the delayed scroll.
	 */
	Handler handler = new Handler();
	LinearLayout doctorContainer;
	HorizontalScrollView doctorScrollView;
	private View sessionView;
	/**
	 * Seeds the map passed to adapter.setData; buildSelectedUserMap returns an empty map while
	 * this is null or empty.
	 */
	private long[] selectedUserIds;
	private EditText searchEdit;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_doctor_v2);
		// The activity must be registered as the async callback before initViews starts the first
		// request.
		setAsyncListener(this);
		initViews();
	}
	
	
	public void initViews(){
		setTopbarTitle(R.string.select_doctor_to_session, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SelectDoctorCloseListener(this));
		setTopbarRightbtn(0, R.string.confirm, new DoctorConfirmListener(this));
		doctorScrollView = (HorizontalScrollView) findViewById(R.id.doctor_scrollview);
		sessionView = findViewById(R.id.select_session_view);
		sessionView.setOnClickListener(new DoctorSessionOpenListener(this));
		doctorContainer = (LinearLayout) findViewById(R.id.doctor_view);
		adapter = new CooperationInviteAdapter2(this);
		groupListView = (CustomExpandableListView) findViewById(R.id.listview1);
		groupListView.setGroupIndicator(null);
		groupListView.setAdapter(adapter);
		// Stored friends are shown at once, so the list has content while the getContent request
		// below is running.
		friendsResp = DoctorService.getInstance().getDoctorFriends();
		if(friendsResp != null){
			adapter.setData(friendsResp,buildSelectedUserMap());
			// Every group is expanded, so all doctors are visible without tapping group headers.
			for(int i = 0;i<adapter.groups.size();i++){
				groupListView.expandGroup(i);
			}
		}
		getContent(Doctor_GetFriends.class.getName());
		groupListView.setOnChildClickListener(new DoctorChildClickListener(this));
		groupListView.setOnGroupClickListener(new DoctorGroupClickListener(this));
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.addTextChangedListener(new DoctorSearchTextWatcher(this));
	}
	
	/**
	 * Turns the id array into a map keyed by id, with the same id as value. For example {7, 9}
	 * gives {7→7, 9→9}, and a repeated id collapses to one entry.
	 */
	public Map<Long,Long> buildSelectedUserMap(){
		Map<Long,Long> result = new HashMap<Long, Long>();
		if(selectedUserIds!= null && selectedUserIds.length>0){
			for(int i=0;i<selectedUserIds.length;i++){
				result.put(selectedUserIds[i], selectedUserIds[i]);
			}
		}
		return result;
	}
	
	
	
	/**
	 * Rebuilds the avatar strip from scratch: one cell per selected doctor, with the name hidden,
	 * and a tap on a cell goes to DoctorRemoveListener for that doctor.
	 */
	public void refreshDoctorViews(){
		if(doctorContainer != null){
			doctorContainer.removeAllViews();
			if(adapter != null && adapter.selectedUsers != null){
				for(Long uId:adapter.selectedUsers.keySet()){
					Api_DOCTOR_User doctorInfo = adapter.selectedUsers.get(uId);
					View view = getLayoutInflater().inflate(R.layout.cell_session_h_user, null);
					RoundImageView userIcon = (RoundImageView) view.findViewById(R.id.friend_icon);
					TextView userName = (TextView) view.findViewById(R.id.friend_name);
					userIcon.loadImage(doctorInfo.headerImageUrl);
					userName.setText(doctorInfo.realName);
					userName.setVisibility(View.GONE);
					view.setOnClickListener(new DoctorRemoveListener(this,view,doctorInfo));
					doctorContainer.addView(view);
				}
			}
			// The strip gets 50 dp per selected doctor, capped at the screen width minus 90 dp. At
			// a density of 3 on a 1080 px screen the cap is 1080−270=810 px: five doctors need 750
			// px and fit, six need 900 px and are cut to 810.
			DisplayMetrics dm = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(dm);
			int maxWidth = dm.widthPixels-CacheDateUtils.dpToPx(this, 90.0F);
			LinearLayout.LayoutParams updateParams = (LinearLayout.LayoutParams) doctorScrollView.getLayoutParams();
			int itemWidth = CacheDateUtils.dpToPx(this, adapter.selectedUsers.size()*50);
			if(itemWidth > maxWidth){
				updateParams.width = maxWidth;
				// Once capped, the strip holds more than it shows, so ScrollToBottomRunnable is
				// posted to run 500 ms later.
				handler.postDelayed(new ScrollToBottomRunnable(this), 500);
			}else{
				updateParams.width = itemWidth;
			}
			doctorScrollView.setLayoutParams(updateParams);
		}
		
	}
	
	@Override
	public void taskComplete(BaseRequest Request, String[] requestType) {
		// The dialog is dismissed before the null check, so it also closes when the request
		// failed.
		removeProgressDlg();
		if(Request != null){
			if(requestType[0].equals(Doctor_GetFriends.class.getName())){
				groupListView.onRefreshComplete();
				Api_DOCTOR_User_ArrayResp resp = (Api_DOCTOR_User_ArrayResp) Request.getResponse();
				// A fresh adapter is built for each friends response; the picks made so far are
				// carried into it.
				Map<Long, Api_DOCTOR_User> picked = adapter.getSelectedUsers();
				adapter = null;
				adapter = new CooperationInviteAdapter2(this);
				adapter.selectedUsers = picked;
				groupListView.setAdapter(adapter);
				// selectedUsers is restored before setData, so the new adapter already holds the
				// earlier picks when it takes the data.
				adapter.setData(resp,buildSelectedUserMap());
				for(int i=0;i<adapter.groups.size();i++){
					groupListView.expandGroup(i);
				}
				// The adapter was replaced, so the strip is redrawn from the new adapter's
				// selection.
				refreshDoctorViews();
			}else if(requestType[0].equals(Session_CreateSession.class.getName())){
				Api_SESSION_Session resp = (Api_SESSION_Session) Request.getResponse();
				if(resp != null){
					openSession(resp);
				}else{
					showToast("创建会话失败");
				}
			}
		}
	}

	@Override
	public BaseRequest taskWorking(String[] requestType) {
		if(requestType[0].equals(Doctor_GetFriends.class.getName())) {
			return new Doctor_GetFriends();
		}else if(requestType[0].equals(Session_CreateSession.class.getName())) {
			// The selected ids are sent in the order the map's keys iterate; with nothing selected
			// the array is empty.
			Session_CreateSession resp = new Session_CreateSession(0);
			long[] selectedFriends_id = new long[0];
			// If selectedUsers is null, the exception leaves the empty array in place and the
			// request is sent with no ids.
			try{
				selectedFriends_id = new long[adapter.selectedUsers.size()];//先对id进行初始化
				int index = 0;
				for(Long uId:adapter.selectedUsers.keySet()){
					selectedFriends_id[index] = uId;//赋值
					index++;
				}
			}catch(Exception e){
				
			}
			resp.setUserId(selectedFriends_id);//交互id
			return resp;
		}
		// Request types not listed here produce no request.
		return null;
	}
	
	
	/**
	 * SyncDoctorsCallable runs on a background thread, then OpenChatCallable on the UI thread;
	 * bolts continueWith runs the second step whether the first succeeded or failed.
	 */
	public void openSession(final Api_SESSION_Session resp){
		Task.call(new SyncDoctorsCallable(this, resp), Task.BACKGROUND_EXECUTOR).continueWith(new OpenChatCallable(this, resp), Task.UI_THREAD_EXECUTOR);
	}


	/**
	 * The whole list arrives in one request, so the scroll hooks do nothing and there is no
	 * further page to load.
	 */
	@Override
	public boolean onScrollEnd(AbsListView view, boolean ListisEmpty) {
		return false;
	}


	@Override
	public boolean canLoadMore() {
		return false;
	}


	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}


	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	
	
}
