/*
 * Lists the members of one team, whose id and name arrive as intent extras, and sends team and
 * friend requests for them. onCreate sets the title and views, registers this activity as the
 * async listener, shows a progress dialog and asks for the team. taskWorking maps params[0] to a
 * request: load the team, add users to it, or invite users in bulk. taskComplete fills the adapter
 * or shows a toast. The teamId and userIds fields carry state between these calls.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.alterel.uep.adapter.TeamMemberAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_AddUserToTeam;
import com.alterel.uep.client.api.request.Doctor_GetTeam;
import com.alterel.uep.client.api.request.Friend_BulkFriendInvite;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_TeamEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.SharedDataStore;
import com.alterel.uep.view.CustomListView;

public class CorpTeamMemberListActivity extends BaseActivity implements TaskListener {
	private CustomListView memberListView;
	private TeamMemberAdapter memberAdapter;
	private View headerView;
	/**
	 * This field is set from the "teamId" extra in taskWorking when the team is loaded, so the
	 * add-to-team branch sees 0 until then.
	 */
	long teamId = 0;
	Api_DOCTOR_TeamEntity teamEntity;
	/**
	 * Read by the add-to-team and bulk-invite branches of taskWorking.
	 */
	long[] userIds;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_alliance_members);
		// A missing teamName extra becomes an empty title.
		String teamName= this.getIntent().getStringExtra("teamName");
		if(teamName == null) {
			teamName = "";
		}
		this.setTopbarTitle(teamName, null);
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CorpTeamMemberListBackListener(CorpTeamMemberListActivity.this));
		
		this.initViews();
		
		this.setAsyncListener(this);
		this.showProgressDlg();
		this.getContent(Doctor_GetTeam.class.getName());
	}

	/**
	 * Sets up the member list with a header that holds the team name and the one-click-add
	 * control, and attaches the header and item click listeners.
	 */
	private void initViews() {
		memberListView = (CustomListView) this.findViewById(R.id.clv_members);
		headerView = this.getLayoutInflater().inflate(R.layout.head_mycorp_member_list,null);
	 
		memberAdapter = new TeamMemberAdapter(this);
		memberListView.setAdapter(memberAdapter);
		memberListView.addHeaderView(headerView);
		
		TextView  mTvTeamName = (TextView) headerView.findViewById(R.id.tv_team_name);
		TextView mTvOneClickAdd = (TextView) headerView.findViewById(R.id.tv_one_click_add);
		mTvTeamName.setText(this.getIntent().getStringExtra("teamName"));
		
	
		mTvOneClickAdd.setOnClickListener(new BulkInviteClickListener(CorpTeamMemberListActivity.this));
		memberListView.setOnItemClickListener(new TeamMemberItemClickListener(CorpTeamMemberListActivity.this));
	}

	/**
	 * Opens DoctorDetailActivity for a member and passes that member's userId and name as extras.
	 */
	final void openDoctorDetail(Api_DOCTOR_DrInfoEntity doctor) {
		Intent intent = new Intent(CorpTeamMemberListActivity.this, DoctorDetailActivity.class);
		intent.putExtra("id", doctor.userId);
		intent.putExtra("name", doctor.name);
		this.startActivity(intent);
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		if(params[0].equals(Doctor_GetTeam.class.getName())) {
			Intent intent = this.getIntent();
			teamId = intent.getLongExtra("teamId", 0);
			// A missing or non-positive teamId leaves only a log line, and the method falls
			// through to return null.
			if(teamId > 0) {
				return new Doctor_GetTeam(teamId);
			} else {
				DebugLogCat.LogDbg("SJQ", "get teamId: " + teamId);
			}
		} else if(params[0].equals(Doctor_AddUserToTeam.class.getName())) {
			// teamId is checked here because it is only set once the team-loading branch has run.
			if(teamId > 0) {
				// With no selected users, add the current user
				if(userIds.length <= 0) {
					userIds = new long[]{SharedDataStore.getInstance().getUserId()};
				}
				return new Doctor_AddUserToTeam(teamId,userIds);
			} else {
				DebugLogCat.LogDbg("SJQ", "mTeamId>0 is fail");
			}
		} else if(params[0].equals(Friend_BulkFriendInvite.class.getName())) {
			return new Friend_BulkFriendInvite(userIds);
		}
						
		return null;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		
		if (request != null) {
			if(params[0].equals(Doctor_GetTeam.class.getName())) {
				teamEntity = ((Api_DOCTOR_TeamEntity)request.getResponse());
				// The adapter is updated only when the team has at least one doctor, so an empty
				// team leaves the list as it was.
				if(teamEntity != null && teamEntity.doctors.size() > 0) {
					memberAdapter.setDoctors(teamEntity.doctors);
					memberAdapter.notifyDataSetChanged();
				} 
			} else if(params[0].equals(Doctor_AddUserToTeam.class.getName())) {
				Api_BoolResp res = (Api_BoolResp) request.getResponse();
				// A missing response and a false value both show the join-failure toast.
				if(res != null && res.value) {
					this.showToast(getResources().getString(R.string.join_alliance_success));
				} else {
					this.showToast(getResources().getString(R.string.join_alliance_fail));
				}
			} else if(params[0].equals(Friend_BulkFriendInvite.class.getName())) {
				Api_BoolResp res = (Api_BoolResp) request.getResponse();
				if(res != null && res.value) {
					this.showToast("添加好友成功");
				} else {
					this.showToast("添加好友失败");
				}
			}
		} 
		
	}
}
