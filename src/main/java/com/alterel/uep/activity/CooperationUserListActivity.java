/*
 * Shows the members of one cooperation group and lets the current doctor remove members, leave the
 * group or dissolve it. The group id, related user id and creator id arrive as intent extras. Each
 * server call starts from getContent with a request class name. taskWorking turns that name into a
 * request built from groupId, and taskComplete turns the response back into toasts, list updates
 * or closing the screen. The group detail is reloaded on every resume, after a successful member
 * deletion, and when an observer notification reports an accepted invitation.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.DoctorInfoAdapter;
import com.alterel.uep.adapter.DoctorInfoCallback;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_DelUser4FriendGroup;
import com.alterel.uep.client.api.request.Friend_DissolutionFriendGroup;
import com.alterel.uep.client.api.request.Friend_GetFriendGroupById;
import com.alterel.uep.client.api.request.Friend_QuitFriendGroup;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupEntityResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;

public class CooperationUserListActivity extends BaseActivity implements DoctorInfoCallback, TaskListener {
    private ListView listView;
    private TextView operateText;
    private View operateView;
    DoctorInfoAdapter adapter;
    private LinearLayout headerContainer;
    
    /**
     * Read from the intent in initViews, and 0 when the extra is absent; every request built in
     * taskWorking uses this value as the group.
     */
    long groupId;
    /**
     * Compared with the logged-in doctor's id to pick owner mode (invite and dissolve) or member
     * mode (quit), and also handed to the adapter.
     */
    private long relatedUserId;
    /**
     * Members whose userInfoEntity.id equals this value are left out of the displayed list.
     */
    private long createUserId;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_user_list);
		
		// Registers this activity as the target for taskWorking and taskComplete, so it must run
		// before the first getContent, which comes from onResume.
		setAsyncListener(this);
		this.initViews();
	}
	
	public void initViews() {
		this.setTopbarTitle(R.string.cooperation_users, null);
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationUserListCloseListener(this));
		
		this.groupId = getIntent().getLongExtra("groupId", 0);
		this.relatedUserId = getIntent().getLongExtra("relatedUserId", 0);
		this.createUserId = getIntent().getLongExtra("createUserId", 0);
		
		this.operateView = this.findViewById(R.id.operate_view);
		operateText = (TextView) this.findViewById(R.id.operate_text);
		
		headerContainer = new LinearLayout(this);
		headerContainer.setOrientation(LinearLayout.VERTICAL);
		
		View inviteTitleView = this.findViewById(R.id.invite_title_view);
		inviteTitleView.setOnClickListener(new CooperationUserListInviteListener(this));		
		
		// Owner check. If no doctor entity is loaded, the quit branch is taken. Example: doctor id
		// 42 with relatedUserId 42 gives dissolve mode; relatedUserId 43 gives quit mode.
		if(MainApplication.getInstance().getDoctorEntity() != null && MainApplication.getInstance().getDoctorEntity().dbEntity.id == this.relatedUserId) {
			inviteTitleView.setVisibility(View.VISIBLE);
			operateText.setText("解散协作组");
			operateView.setOnClickListener(new CooperationUserListDissolveListener(this));
		} else {
			inviteTitleView.setVisibility(View.GONE);
			operateText.setText("退出协作组");
			operateView.setOnClickListener(new CooperationUserListQuitListener(this));
		}
		
		listView = (ListView) this.findViewById(R.id.listview1);
		// The header starts empty and is filled later by showInvitedMembers. It is added before
		// setAdapter, which older ListView versions require.
		listView.addHeaderView(headerContainer);
		
		adapter = new DoctorInfoAdapter(this);
		adapter.setUserId(this.relatedUserId);
		adapter.setListener(this);
		listView.setAdapter(adapter);
		
		// This dialog stays up until taskComplete handles the group detail requested in onResume.
		this.showProgressDlg();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Reloading on each resume keeps the members and invitations current after returning from
		// another screen.
		this.loadGroupDetail();
	}
	
	public void loadGroupDetail() {
		this.getContent(Friend_GetFriendGroupById.class.getName());
	}

	@Override
	public void onDoctorInfoAction(Api_FRIEND_DoctorInfoEntity doctor) {
		if(doctor!=null) {
			// Only asks for confirmation; the listener receives the chosen doctor. A delete task
			// expects that doctor's user id in xiParams[1].
			this.showAlertDlg2("您确认要删除协作组中成员吗？", 0, R.string.cancel, null, R.string.confirm, new CooperationUserListDeleteMemberListener(this,doctor), false);
		}
	}

	/**
	 * Clears the header first, so repeated loads do not duplicate rows. A null or empty list
	 * leaves the header empty. Each entry needs a non-null userInfoEntity.
	 */
	public void showInvitedMembers(List<Api_FRIEND_DoctorInfoEntity> invitedMembers) {
		headerContainer.removeAllViews();
		if(invitedMembers!=null && invitedMembers.size()>0) {
			for(Api_FRIEND_DoctorInfoEntity doctor : invitedMembers) {
				View cellView = this.getLayoutInflater().inflate(R.layout.cell_cooperation_invite_user, null);
				RoundImageView headImageView = (RoundImageView)cellView.findViewById(R.id.head);
				if(!CommonUtils.isEmpty(doctor.userInfoEntity.headImg)) {
					headImageView.loadImage(doctor.userInfoEntity.headImg);
				}
				TextView nameText = (TextView)cellView.findViewById(R.id.name);
				nameText.setText(doctor.userInfoEntity.name);
				TextView hosView = (TextView)cellView.findViewById(R.id.hospital);
				// Hospital and title are joined with a single space; a null field shows up as the
				// text "null".
				hosView.setText(doctor.hospital+" "+doctor.title);
				headerContainer.addView(cellView);
			}
		}
	}
	
	@Override
	public BaseRequest taskWorking(String[] xiParams) {
		BaseRequest request = null;
		// Dispatches on xiParams[0], the class name given to getContent; an unmatched name returns
		// a null request.
		if(xiParams[0].equals(Friend_GetFriendGroupById.class.getName())) {
			request = new Friend_GetFriendGroupById(this.groupId);
		} else if(xiParams[0].equals(Friend_DelUser4FriendGroup.class.getName())) {
			// The member's id comes as text in xiParams[1] and is parsed with 0 given as the
			// fallback.
			long userId = CommonUtils.toLong(xiParams[1], 0);
			request = new Friend_DelUser4FriendGroup(userId, this.groupId);
		} else if(xiParams[0].equals(Friend_QuitFriendGroup.class.getName())) {
			request = new Friend_QuitFriendGroup(this.groupId);
		} else if(xiParams[0].equals(Friend_DissolutionFriendGroup.class.getName())) {
			request = new Friend_DissolutionFriendGroup(this.groupId);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest xoRequest, String[] xiParams) {
		// The progress dialog is removed for every finished task before the result is examined.
		this.removeProgressDlg();
		if(xoRequest!=null) {
			if(xiParams[0].equals(Friend_GetFriendGroupById.class.getName())) {
				Api_FRIEND_FriendGroupEntityResp resp = (Api_FRIEND_FriendGroupEntityResp) xoRequest.getResponse();
				if(resp!=null) {
					List<Api_FRIEND_DoctorInfoEntity> members = new ArrayList<Api_FRIEND_DoctorInfoEntity>();
					if(resp.userEntityList != null) {
						for(Api_FRIEND_DoctorInfoEntity info : resp.userEntityList) {
							// Example: with createUserId 7 and members 7, 12 and 15, only 12 and
							// 15 are listed.
							if(info.userInfoEntity.id != this.createUserId) {
								members.add(info);
							}
						}
					}
					if(resp.invitedUserEntityList!=null) {
						this.showInvitedMembers(resp.invitedUserEntityList);
					} else {
						this.showInvitedMembers(null);
					}
					// An empty filtered list is passed as null, which is also what a missing
					// response produces.
					adapter.setDoctors(members.size()>0 ? members:null);
				} else {
					adapter.setDoctors(null);
				}
			} else if(xiParams[0].equals(Friend_DelUser4FriendGroup.class.getName())) {
				Api_BoolResp resp  = (Api_BoolResp) xoRequest.getResponse();
				if(resp!=null) {
					if(resp.value) {
						this.showToast("删除成功");
						this.loadGroupDetail();
					} else {
						this.showToast("删除失败");
					}
				} else {
					// With no typed response, the server's return message is shown if there is
					// one; otherwise nothing is shown.
					if(!CommonUtils.isEmpty(xoRequest.getReturnMessage())) {
						this.showToast(xoRequest.getReturnMessage());
					}
				}
			} else if(xiParams[0].equals(Friend_QuitFriendGroup.class.getName())) {
				Api_BoolResp resp  = (Api_BoolResp) xoRequest.getResponse();
				if(resp!=null) {
					if(resp.value) {
						this.showToast("您已退出协作组");
						// Quitting and dissolving both close this screen on success; the delete
						// case reloads the list instead.
						this.finish();
					} else {
						this.showToast("操作失败");
					}
				} else {
					if(!CommonUtils.isEmpty(xoRequest.getReturnMessage())) {
						this.showToast(xoRequest.getReturnMessage());
					}
				}
			} else if(xiParams[0].equals(Friend_DissolutionFriendGroup.class.getName())) {
				Api_BoolResp resp  = (Api_BoolResp) xoRequest.getResponse();
				if(resp!=null) {
					if(resp.value) {
						this.showToast("协作组解散成功");
						this.finish();
					} else {
						this.showToast("操作失败");
					}
				} else {
					if(!CommonUtils.isEmpty(xoRequest.getReturnMessage())) {
						this.showToast(xoRequest.getReturnMessage());
					}
				}
			}
		}
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		// Expects data to be a String array holding the target class name followed by the event
		// name.
		String[] param = (String[])data;
		if(param[0].equals(CooperationUserListActivity.class.getName())) {
			if(param[1].equals("friend_group_accept")) {
				// The reload is posted with runOnUiThread because this observer callback is not
				// guaranteed to run on the main thread.
				this.runOnUiThread(new CooperationUserListRefreshRunnable(this));
			}
		}
	}
}
