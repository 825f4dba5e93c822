/*
 * Lists the doctor's colleagues in a grouped, expandable list so the user can send each of them a
 * request, and shows pending invitations from others as header rows above the list. Friends come
 * from DoctorService's cache on each resume or from a Doctor_GetFriends response. Pending invites
 * are fetched on every resume and whenever a scroll end is reported. Each server call goes through
 * getContent with the request class name as params[0]; taskWorking builds the matching request,
 * and taskComplete applies the response. After a friend request completes, a refresh runnable is
 * posted to the activity's handler.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.FriendSelectListener;
import com.alterel.uep.adapter.InvitateFriendAdapter;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.request.Friend_GetInviteList;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

/*
 * 添加同事
 */
public class InvitateFriendListActivity extends BaseActivity implements 
		FriendSelectListener, TaskListener, ListScrollListener {
	
	CustomExpandableListView friendListView;
	InvitateFriendAdapter adapter;
	LinearLayout headerLayout;
	
	final int pageLimit = 100;

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addrbook);
        // Registered before setupViews, which already requests an invite-list refresh through
        // updateCacheRefresh.
        setAsyncListener(this);
        setupViews();
    }
	
	private void setupViews(){
		
		//标题栏
		String title = getResources().getString(R.string.choose_recommendate_doctor);
		setTopbarTitle(title, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new InvitateFriendCloseClickListener(this));
		
		// Holds one row per pending invitation; taskComplete empties and refills it.
		headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		
		//列表
		adapter = new InvitateFriendAdapter(this);
		adapter.setFriendSelectListener(this);
		friendListView = (CustomExpandableListView) findViewById(R.id.listview1);
		// The header is attached before setAdapter so that it appears on list versions that
		// require this order.
		friendListView.addHeaderView(headerLayout);
		// Routes the list's onScrollEnd, onScroll and canLoadMore calls to this activity.
		friendListView.setListener(this);
		friendListView.setAdapter(adapter);
		
		updateCacheRefresh(Friend_GetInviteList.class.getName());
	}

	@Override
	public void onResume() {
		super.onResume();
		
		getContent(Friend_GetInviteList.class.getName());

		// Fills the list from the cached friends right away; a null cache leaves the adapter as it
		// was.
		Api_DOCTOR_User_ArrayResp friends = DoctorService.getInstance().getDoctorFriends();
		if(friends != null){
			adapter.setData(friends);
		
			// Expanding every group shows all friends instead of collapsed group headings.
			for(int i = 0; i < adapter.groups.size(); i ++){
				friendListView.expandGroup(i);
	        }
		}
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
	}
	
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false for back lets the system handle it; every other key goes to the
        // superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

	@Override
	public boolean onScrollEnd(AbsListView view, boolean scrollStatus) {
		// A true scrollStatus reloads the invite list behind a progress dialog.
		if(scrollStatus){
			showProgressDlg();
			getContent(Friend_GetInviteList.class.getName());
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;
		if(params[0].equals(Doctor_GetFriends.class.getName())){
			request = new Doctor_GetFriends();
		}else if(params[0].equals(Friend_Request.class.getName())){
			// params[1] is the friend id as text, in the form onInviteDoctor passes it.
			long inviteId = CommonUtils.toLong(params[1], 0);
			request = new Friend_Request();
			((Friend_Request)request).setReqUserId(inviteId);
			((Friend_Request)request).setType(1);
		}else if(params[0].equals(Friend_GetInviteList.class.getName())){
			request = new Friend_GetInviteList();
			((Friend_GetInviteList)request).setReqType(1);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// The dialog is removed before the null check, so it never stays up after a failed task.
		removeProgressDlg();
		if(request == null){
			return;
		}
		
		if(params[0].equals(Doctor_GetFriends.class.getName())){
			friendListView.stopRefresh();
			
			Api_DOCTOR_User_ArrayResp friendEntitys = (Api_DOCTOR_User_ArrayResp) request.getResponse();
			
			adapter.setData(friendEntitys);
			for(int i = 0; i < adapter.groups.size(); i ++){
				friendListView.expandGroup(i);
			}
		}else if(params[0].equals(Friend_Request.class.getName())){
			// A missing response and a false value both count as failure.
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			if(resp != null && resp.value){
				showToast("邀请成功");
			}
			else{
				showToast("邀请失败");
			}
			
			// The refresh is posted after either outcome.
			handler.post(new FriendListRefreshRunnable(this));
		}else if(params[0].equals(Friend_GetInviteList.class.getName())){
			Api_FRIEND_FriendInviteEntity_ArrayResp friendInvites = (Api_FRIEND_FriendInviteEntity_ArrayResp) request.getResponse();
			
			// Cleared first because the invite list is fetched again on every resume and scroll
			// end, and each response would otherwise add a second set of rows.
			headerLayout.removeAllViews();
			// A null or empty response leaves the header empty.
			if(friendInvites!= null && friendInvites.value.size() > 0){
				int index = 0;
				for(Api_FRIEND_FriendInviteEntity invite : friendInvites.value){
					View cell = getLayoutInflater().inflate(R.layout.cell_groupfriendinvite, null);
					View underline = cell.findViewById(R.id.cutoffline);
					underline.setVisibility(View.GONE);
					TextView titleView = (TextView) cell.findViewById(R.id.invite_title);
					titleView.setText(invite.reqName + "邀请您加入临床小组");
					if((index+1) == friendInvites.value.size()){
						underline.setVisibility(View.GONE);
					}
					// Each row's listener keeps its own invite entity.
					cell.setOnClickListener(new InviteRequestClickListener(this, invite));
					headerLayout.addView(cell);
					
					index ++;
				}
			}
		}
	}

	@Override
	public void onInviteDoctor(Api_DOCTOR_User friend) {
		showProgressDlg();
		// The friend id is turned into a string because task parameters are strings.
		getContent(Friend_Request.class.getName(), ""+friend.id);
	}
	
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
	
	/**
	 * Created together with the instance, so it exists before any task completes.
	 */
	Handler handler = new InvitateFriendListHandler(this);
}
