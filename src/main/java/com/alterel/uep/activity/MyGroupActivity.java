/*
 * Shows the doctor's friends grouped in an expandable list, under a header with the doctor's own
 * avatar and name, a new-friend tip, and buttons to invite friends and message all. Rows come from
 * the DoctorService cache on each resume. Pulling the list up fetches Doctor_GetFriends through
 * updateCacheRefresh, and taskComplete rebinds the adapter and expands every group. An observer
 * notification tagged with this class and "group_friend" runs an update on the UI thread.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.adapter.GroupAdapter;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.Observable;

public class MyGroupActivity extends BaseActivity implements TaskListener, ListScrollListener {
	GroupAdapter				groupAdapter;
	CustomExpandableListView	groupListView;
	RoundImageView tipImage;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_mygroup);
		setTopbarTitle(R.string.mygroup, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new GroupBackClickListener(this));
		
		// The header is added before setAdapter, as ListView requires on older Android versions.
		View headView = getLayoutInflater().inflate(R.layout.head_mygroup, null);
		tipImage = (RoundImageView) headView.findViewById(R.id.mygroupbtn_tip);
		// Hidden by default and shown only while the service reports a new group friend.
		tipImage.setVisibility(View.GONE);
		if(DoctorService.getInstance().hasNewGroupFriend()){
			tipImage.setVisibility(View.VISIBLE);
		}
		
		groupAdapter = new GroupAdapter(this);
		groupListView = (CustomExpandableListView)findViewById(R.id.listview1);
		groupListView.addHeaderView(headView);
		groupListView.setListener(this);
		groupListView.setAdapter(groupAdapter);
		groupListView.setOnChildClickListener(new GroupChildClickListener(this));

		final RoundImageView head = (RoundImageView) headView.findViewById(R.id.head);
		// Avatar and name stay blank when no doctor entity is loaded.
		if(MainApplication.getInstance().getDoctorEntity() != null){
			head.setImageKey(MainApplication.getInstance().getDoctorEntity().dbEntity.headerImageUrl);
		}
		final TextView name = (TextView) headView.findViewById(R.id.name);
		if(MainApplication.getInstance().getDoctorEntity() != null){
			name.setText(MainApplication.getInstance().getDoctorEntity().dbEntity.name);
		}
		
		Button addButton = (Button)headView.findViewById(R.id.addmemberbtn);
		addButton.setOnClickListener(new GroupInvitateFriendClickListener(this));
		Button sendButton = (Button)headView.findViewById(R.id.sendallbtn);
		sendButton.setOnClickListener(new GroupSendLetterClickListener(this));
		
		setAsyncListener(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Called before reading the cached friends; a null cache leaves the list as it was.
		DoctorService.getInstance().notifyGroupFriendChanged();
		Api_DOCTOR_User_ArrayResp resp = DoctorService.getInstance().getDoctorFriends();
		if (resp != null) {
			groupAdapter.setData(resp);
			// Every group index is expanded so all members show at once.
			for (int i = 0; i < groupAdapter.groups.size(); i++)
				groupListView.expandGroup(i);
		}
	}
	
	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// data must be a String[] of at least two items: the target class name and an event type.
		String[] types = (String[])data;
		if (types[0].equals(MyGroupActivity.class.getName()) && types[1].equals("group_friend")) {
			MyGroupActivity.this.runOnUiThread(new GroupVisibilityRunnable(this));
		}
	}
	
	@Override
	public BaseRequest taskWorking(String[] jobParams) {
		if (jobParams[0].equals(Doctor_GetFriends.class.getName()))
			return new Doctor_GetFriends();
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] jobParams) {
		removeProgressDlg();
		// A null request ends here with only the progress dialog removed.
		if (request == null)
			return;
		if (jobParams[0].equals(Doctor_GetFriends.class.getName())) {
			// Stops the pull-to-refresh indicator before binding the new data.
			groupListView.onRefreshComplete();	//更新完成
			Api_DOCTOR_User_ArrayResp resp = (Api_DOCTOR_User_ArrayResp)request.getResponse();
			groupAdapter.setData(resp);
			for (int i = 0; i < groupAdapter.groups.size(); i++)	//展开所有组
				groupListView.expandGroup(i);
		}
	}
	
	@Override
	public boolean onScrollEnd(AbsListView view, boolean isUp) {
		// Only an upward end-of-list scroll refreshes, showing a progress dialog that taskComplete
		// removes; false is returned either way.
		if (isUp == true) {
			showProgressDlg();
			updateCacheRefresh(Doctor_GetFriends.class.getName());
		}
		
		return false;
	}

	@Override
	public boolean canLoadMore() {
		return false;	//隐藏更多，只能刷新
	}
	
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

}
