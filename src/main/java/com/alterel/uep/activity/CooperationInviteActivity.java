/*
 * Lets the doctor pick friends to invite into a group and shows the picks as a horizontal strip of
 * avatars. The expandable list is filled at once from DoctorService's cached friends. A
 * Doctor_GetFriends request then replaces it with fresh data. Users passed in the "sessionUsers"
 * extra are marked through buildSelectedUsers. Click, search, remove and confirm handling live in
 * separate listener classes that receive this activity. refreshSelected redraws the strip from the
 * adapter's selectedUsers.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.CooperationInviteAdapter2;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetFriends;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.view.CustomExpandableListView;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CooperationInviteActivity extends BaseActivity implements TaskListener {

	private EditText searchEdit;
	Handler handler = new Handler();
	CooperationInviteAdapter2 adapter;
	CustomExpandableListView inviteList;
	Api_DOCTOR_User_ArrayResp doctorsResp;
	LinearLayout selectedContainer;
	HorizontalScrollView scrollView;
	long groupId;
	/**
	 * Null when the intent has no "sessionUsers" extra; buildSelectedUsers then returns an empty
	 * map.
	 */
	private long[] sessionUserIds;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_invite);
		setAsyncListener(this);
		initViews();

	}

	public void initViews() {
		groupId = getIntent().getLongExtra("groupId", 0);
		sessionUserIds = getIntent().getLongArrayExtra("sessionUsers");
		setTopbarTitle(R.string.cooperation_invite, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationInviteCloseListener(this));
		setTopbarRightbtn(0, R.string.confirm, new CooperationInviteConfirmListener(this));

		scrollView = (HorizontalScrollView) findViewById(R.id.doctor_scrollview);
		selectedContainer = (LinearLayout) findViewById(R.id.doctor_view);

		adapter = new CooperationInviteAdapter2(this);
		inviteList = (CustomExpandableListView) findViewById(R.id.listview1);
		// The group indicator is removed and every group is expanded, so all friends show without
		// tapping headers.
		inviteList.setGroupIndicator(null);
		inviteList.setAdapter(adapter);
		doctorsResp = DoctorService.getInstance().getDoctorFriends();
		if (doctorsResp != null) {
			adapter.setData(doctorsResp, buildSelectedUsers());
			for (int i = 0; i < adapter.groups.size(); i++) {
				inviteList.expandGroup(i);
			}
		}
		getContent(Doctor_GetFriends.class.getName());
		inviteList.setOnChildClickListener(new CooperationInviteChildClickListener(this));
		inviteList.setOnGroupClickListener(new CooperationInviteGroupClickListener(this));
		searchEdit = (EditText) findViewById(R.id.search_edit);
		searchEdit.addTextChangedListener(new CooperationInviteSearchWatcher(this));

	}

	/**
	 * Builds a map that uses each passed-in user id as both key and value, so it works as a set of
	 * ids. Duplicate ids collapse into one entry.
	 */
	public Map<Long, Long> buildSelectedUsers() {
		Map<Long, Long> selectedUsers = new HashMap<Long, Long>();
		if (sessionUserIds != null && sessionUserIds.length > 0) {
			for (int i = 0; i < sessionUserIds.length; i++) {
				selectedUsers.put(sessionUserIds[i], sessionUserIds[i]);
			}
		}
		return selectedUsers;
	}

	/**
	 * Rebuilds the strip with one avatar per selected user, then resizes the scroll view to 50 dp
	 * per pick, capped at the screen width minus 90 dp. For example, on a 360 dp screen the cap is
	 * 270 dp: five picks take 250 dp and fit, while six would need 300 dp, so the width is capped
	 * and a scroll runnable is posted after 500 ms.
	 */
	public void refreshSelected() {
		if (selectedContainer != null) {
			selectedContainer.removeAllViews();
			if (adapter != null && adapter.selectedUsers != null) {
				Iterator<Long> keys = adapter.selectedUsers.keySet().iterator();
				while (keys.hasNext()) {
					Long key = keys.next();
					Api_DOCTOR_User user = adapter.selectedUsers.get(key);
					LayoutInflater li = getLayoutInflater();
					View memberView = li.inflate(R.layout.cell_session_h_user, null);
					RoundImageView iconView = (RoundImageView) memberView.findViewById(R.id.friend_icon);
					TextView nameView = (TextView) memberView.findViewById(R.id.friend_name);
					iconView.loadImage(user.headerImageUrl);
					nameView.setText(user.realName);
					// The name is hidden, so the strip shows only avatars.
					nameView.setVisibility(View.GONE);
					// Tapping an avatar hands the view and the user to the remove listener.
					memberView.setOnClickListener(new CooperationInviteRemoveListener(this, memberView, user));
					selectedContainer.addView(memberView);
				}
			}
			DisplayMetrics metric = new DisplayMetrics();
			getWindowManager().getDefaultDisplay().getMetrics(metric);
			int maxWidth = metric.widthPixels - CacheDateUtils.dpToPx(this, 90);
			LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) scrollView.getLayoutParams();
			int currentWidth = CacheDateUtils.dpToPx(this, adapter.selectedUsers.size() * 50);
			if (currentWidth > maxWidth) {
				param.width = maxWidth;
				handler.postDelayed(new CooperationInviteScrollRunnable(this), 500);
			} else {
				param.width = currentWidth;
			}
			scrollView.setLayoutParams(param);
		}
	}

	@Override
	public BaseRequest taskWorking(String[] key) {
		if (key[0].equals(Doctor_GetFriends.class.getName())) {
			Doctor_GetFriends request = new Doctor_GetFriends();
			return request;
		}
		return null;
	}

	@Override
	public void taskComplete(BaseRequest response, String[] key) {
		removeProgressDlg();
		if (response != null) {
			if (key[0].equals(Doctor_GetFriends.class.getName())) {
				// A new adapter replaces the old one on each response; the picks made so far are
				// carried into it.
				inviteList.onRefreshComplete();
				Api_DOCTOR_User_ArrayResp doctorsResp = (Api_DOCTOR_User_ArrayResp) response.getResponse();
				// The current picks are taken from the old adapter before it is dropped, so they
				// survive the refresh.
				Map<Long, Api_DOCTOR_User> picked = adapter.getSelectedUsers();
				adapter = null;
				adapter = new CooperationInviteAdapter2(this);
				adapter.selectedUsers = picked;
				inviteList.setAdapter(adapter);
				// setData runs after the picks are set, so the new adapter gets both the carried
				// picks and the session users.
				adapter.setData(doctorsResp, buildSelectedUsers());
				for (int i = 0; i < adapter.groups.size(); i++) {
					inviteList.expandGroup(i);
				}
				refreshSelected();
			}
		}
	}
}
