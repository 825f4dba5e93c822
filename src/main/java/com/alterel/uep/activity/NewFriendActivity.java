/*
 * Shows the incoming friend invites in a swipe-to-delete list and handles accepting them. Server
 * calls go through the base activity's async mechanism. Each `getContent` call passes a request
 * class name as its first argument, `taskWorking` builds the matching request from that name, and
 * `taskComplete` switches on the same name to handle the result. Accepting with type 0 sends a
 * receipt request straight away; other types first run a loader in the background and then a check
 * callback on the UI thread. A successful receipt posts a message to `InviteListHandler`.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import bolts.Task;

import com.alterel.uep.adapter.FriendInviteAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByPhoneNum;
import com.alterel.uep.client.api.request.Friend_GetInviteList;
import com.alterel.uep.client.api.request.Friend_GetReqReceipt;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.RecordInfo;
import com.alterel.uep.view.InviteActionListener;
import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

import org.json.JSONException;

public class NewFriendActivity extends BaseActivity implements TaskListener,
		InviteActionListener {

	FriendInviteAdapter inviteAdapter;
	SwipeMenuListView listView;
	/**
	 * Message code posted to `handler` after a receipt request returns true.
	 */
	final int receiptSuccessWhat = 100;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_newfriend);
		setTopbarTitle(R.string.newfriend, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseClickListener(this));

		inviteAdapter = new FriendInviteAdapter(this, this);

		listView = (SwipeMenuListView) findViewById(R.id.listview1);

		// step 1. create a MenuCreator
		DeleteMenuCreator creator = new DeleteMenuCreator(this);
		// set creator
		listView.setMenuCreator(creator);

		// step 2. listener item click event
		listView.setOnMenuItemClickListener(new DeleteMenuItemListener(this));

		listView.setAdapter(inviteAdapter);
		// Must be registered before the first `getContent` call so the invite-list request is
		// routed to this activity's `taskWorking` and `taskComplete`.
		setAsyncListener(this);

		showProgressDlg();
		// Only the class name is passed, so `taskWorking` builds the invite-list request with
		// request type 0.
		getContent(Friend_GetInviteList.class.getName());

		updateNewFriendTimestamp();
	}

	/**
	 * Runs only when the activity was opened with `nt_action` equal to "friend_new_friend". It
	 * copies the value of the remote "new_friend_item" record into the local "new_friend_item"
	 * key, or stores the current time in milliseconds when no remote record exists.
	 */
	private void updateNewFriendTimestamp() {
		String action = this.getIntent().getStringExtra("nt_action");
		if ("friend_new_friend".equals(action)) {
			RecordInfo remote_new_friend_item = LocalDataStore.getInstance()
					.getParam("new_friend_item_remote",
							"new_friend_item");
			if (remote_new_friend_item != null) {
				LocalDataStore.getInstance().saveParam(
						"new_friend_item", "new_friend_item", remote_new_friend_item.getValue());
			} else {
				LocalDataStore.getInstance().saveParam(
						"new_friend_item", "new_friend_item", System.currentTimeMillis());
			}
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public boolean onAccept(Api_FRIEND_FriendInviteEntity entity, long type) {

		// The invite id and type travel as strings and are parsed back in `taskWorking`; for
		// example id 42 becomes "42" and then 42 again.
		if (type == 0) {
			showProgressDlg();
			getContent(Friend_GetReqReceipt.class.getName(), entity.id + "",
					type + "");
			
		} else {
			// run the loader first, then continue with the check callback
			showProgressDlg();
			// The loader runs on the background executor and the check callback on the UI thread,
			// so the callback can touch views.
			Task.call(new FriendDoctorLoader(this, entity),
					Task.BACKGROUND_EXECUTOR).continueWith(
					new AddFriendCheckCallback(this, entity, type),
					Task.UI_THREAD_EXECUTOR);
		}
		// Always returns false, whichever branch ran.
		return false;
	}

	@Override
	public BaseRequest taskWorking(String[] paramArray) {
		BaseRequest req = null;
		if (paramArray[0].equals(Friend_GetInviteList.class.getName())) {
			req = new Friend_GetInviteList();
			((Friend_GetInviteList) req).setReqType(0);

		} else if (paramArray[0].equals(Friend_GetReqReceipt.class.getName())) {
			// `-1` is passed to `toLong` as the fallback for both the invite id and the type.
			long inviteId = CommonUtils.toLong(paramArray[1], -1);
			long type = CommonUtils.toLong(paramArray[2], -1);
			req = new Friend_GetReqReceipt(inviteId, type);

		} else if (paramArray[0].equals(Doctor_GetDoctorInfoByPhoneNum.class
				.getName())) {
			req = new Doctor_GetDoctorInfoByPhoneNum(paramArray[1]);
		}
		// Stays null when the first parameter matches none of the three request names.
		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] paramArray) {
		// The dialog is removed before the null check, so it closes even when no request came
		// back.
		removeProgressDlg();
		if (request == null) {
			return;
		}
		if (paramArray[0].equals(Friend_GetInviteList.class.getName())) {

			this.runOnUiThread(new UpdateTipsRunnable(this, request));
		} else if (paramArray[0].equals(Friend_GetReqReceipt.class.getName())) {

			AnalyticsManager.getInstance().event(this, "accept_friend");
			
			Api_BoolResp resp = (Api_BoolResp) request.getResponse();
			// Success needs a non-null response whose value is true. Any other result shows the
			// server's return message, or a generic failure toast when that message is empty.
			if (resp != null && resp.value) {
				showToast("操作成功");
				handler.sendEmptyMessage(receiptSuccessWhat);
			} else {
				if (CommonUtils.isEmpty(request.getReturnMessage())) {
					showToast("操作失败");
				} else {
					showToast(request.getReturnMessage());
				}
			}
		} else if (paramArray[0].equals(Doctor_GetDoctorInfoByPhoneNum.class
				.getName())) {
			Api_DOCTOR_DoctorBasicEntity entity = (Api_DOCTOR_DoctorBasicEntity) request
					.getResponse();

			if (entity != null) {
				// Flag 1 opens `RequestFriendActivity` with the doctor serialized as a JSON
				// string; if serialization fails, nothing happens. Flag 2 shows a "not found"
				// dialog, and any other flag shows an "already friends" dialog.
				if (entity.flag == 1) {
					Intent intent = new Intent(NewFriendActivity.this,
							RequestFriendActivity.class);
					try {
						intent.putExtra("doctor", entity.serialize().toString());
						startActivity(intent);
					} catch (JSONException e) {
					}
				} else if (entity.flag == 2) {
					// 未查询到该好友
					showAlertDlg2("未查询到", 0, R.string.dialog_info, null, 0,
							null, true);
				} else {
					showAlertDlg2("已是好友关系", 0, R.string.dialog_info, null, 0,
							null, true);
				}

			}

		}
	}

	/**
	 * Created when the activity is constructed, so it exists before `taskComplete` posts
	 * `receiptSuccessWhat` to it.
	 */
	Handler handler = new InviteListHandler(this);
}
