/*
 * Lists the group-join invitations sent to the current user and lets the user accept or reject
 * each one. Loading and replying both go through getContent: taskWorking builds the request named
 * by params[0], and taskComplete reads the response and updates the adapter, the empty-state tips
 * view and toasts. Accept and reject arrive from the adapter through InviteActionCallback, and a
 * successful reply triggers a reload of the invitation list.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.CooperationInviteAdapter;
import com.alterel.uep.adapter.InviteActionCallback;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetInvitedJoinGroups;
import com.alterel.uep.client.api.request.Friend_ReplyJoinGroup;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class CooperationInviteRequestActivity extends BaseActivity implements InviteActionCallback, TaskListener {
	private TextView tipsView;
	private ListView listView;
	private CooperationInviteAdapter adapter;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_request);
		// The listener is set before initView, which issues the first getContent call handled by
		// taskWorking and taskComplete below.
		setAsyncListener(this);
		initView();
	}
	
	public void initView(){
		setTopbarTitle(R.string.cooperation_invite_list,null);
		setTopbarLeftbtn(R.drawable.topbtn_back,0,new CooperationInviteRequestCloseListener(this));

		tipsView = (TextView) findViewById(R.id.tips_view);
		listView = (ListView) findViewById(R.id.listview1);
		adapter = new CooperationInviteAdapter(this);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		
		showProgressDlg();
		getContent(Friend_GetInvitedJoinGroups.class.getName());
        handleNotifyAction();

		//统计   
		AnalyticsManager.getInstance().event(this, "accept_invite_cooperation_group");
		
	}

	/**
	 * Runs CooperationInviteRequestCallable on the background executor only when the launching
	 * intent carries a non-empty "nt_action" extra. The returned Task is not awaited, so it runs
	 * alongside the list load.
	 */
	private void handleNotifyAction() {
		String action = getIntent().getStringExtra("nt_action");
		if (!CommonUtils.isEmpty(action)) {
			Task.call(new CooperationInviteRequestCallable(this), Task.BACKGROUND_EXECUTOR);
		}
	}

	@Override
	public void onAccept(Api_FRIEND_FriendGroupInviteEntity entity) {
		if (entity != null) {
			showProgressDlg();
			// The id is passed as a string because getContent takes string arguments. "1" marks
			// acceptance, onReject sends "0", and taskWorking parses both back.
			getContent(Friend_ReplyJoinGroup.class.getName(), entity.id + "", "1");
		}
	}

	@Override
	public void onReject(Api_FRIEND_FriendGroupInviteEntity entity) {
		if (entity != null) {
			showProgressDlg();
			getContent(Friend_ReplyJoinGroup.class.getName(), entity.id + "", "0");
		}
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if (params[0].equals(Friend_GetInvitedJoinGroups.class.getName())) {
			request = new Friend_GetInvitedJoinGroups();
		} else if (params[0].equals(Friend_ReplyJoinGroup.class.getName())) {
			// Unparsable values fall back to 0, so a bad id becomes 0 and a bad flag becomes 0,
			// the value onReject uses for rejection.
			long id = CommonUtils.toLong(params[1], 0);
			int isAccept = CommonUtils.toInt(params[2], 0);
			request = new Friend_ReplyJoinGroup(id, isAccept);
		}
		
		// Null for any other name.
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// Dismissed first so the dialog closes on every outcome, including a null request.
		removeProgressDlg();
		
		if(request != null){
			if (params[0].equals(Friend_GetInvitedJoinGroups.class.getName())) {
				Api_FRIEND_FriendGroupInviteEntity_ArrayResp response = ((Api_FRIEND_FriendGroupInviteEntity_ArrayResp)request.getResponse());
				if (response != null) {
					adapter.setInvites(response.value);
					tipsView.setVisibility(View.GONE);
					listView.setVisibility(View.VISIBLE);
					
				} else {
					// The cast gives null a List type so the call binds to the setInvites taking a
					// List. A null response shows the tips view instead of the list.
					adapter.setInvites((List<Api_FRIEND_FriendGroupInviteEntity>) null);
					tipsView.setVisibility(View.VISIBLE);
					listView.setVisibility(View.GONE);
				}
			} else if (params[0].equals(Friend_ReplyJoinGroup.class.getName())) {
				Api_BoolResp response = ((Api_BoolResp)request.getResponse());
				if (response != null) {
					if (response.value) {
						showToast("操作成功");
						// Reloads the invitations so the list reflects the server's state after
						// the reply; no progress dialog is shown for this reload.
						getContent(Friend_GetInvitedJoinGroups.class.getName());
					} else {
						showToast("操作失败");
					}
				} else {
					// With no parsed response, the server's return message is shown if there is
					// one; otherwise nothing is reported.
					if(!CommonUtils.isEmpty(request.getReturnMessage())){
						showToast(request.getReturnMessage());
					}
				}
			}
		
		}
		
		
	}
}
