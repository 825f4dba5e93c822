/*
 * Shows sessions in an expandable list whose top bar, header, session filter and loading path all
 * depend on the "type" extra, which defaults to DOCTOR. onCreate builds the top bar and optional
 * header, then the adapter and list listeners; onResume, pull-to-refresh and observer
 * notifications reload data either through SessionLoadTask2 or through loadPage, which reads from
 * SessionManager. Network work is keyed by params[0], a request class name: taskWorking builds the
 * request for that key, and taskComplete handles the response under the same key, using handler
 * messages and toasts. maxItemCount caps how many sessions are shown and is shared by loadPage,
 * createAdapter and onLoadMoreClick.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.adapter.OnLoadMoreClickListener;
import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_ApplyJoinSession;
import com.alterel.uep.client.api.request.Session_ApplyReply;
import com.alterel.uep.client.api.request.Session_GetUsers;
import com.alterel.uep.client.api.request.Session_QuitSession;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_User_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.Observable;

@SuppressLint("ResourceAsColor")
public class SessionActivity extends BaseActivity implements
		OnLoadMoreClickListener, TaskListener, ListScrollListener {
	public static String TAG = "SessionActivity";
	SessionExpandableAdapter adapter;
	CustomExpandableListView listView;
	RoundImageView groupAvatar;
	LinearLayout headerLayout;
	View headerView;
	ImageView clearSearchButton;
	EditText searchEdit;
	/**
	 * Read from the "shareId" extra, 0 when the extra is absent.
	 */
	long shareId;
	View meetingFloatView;
	private final String pageName = "session_page";
	/**
	 * Chooses the top bar, the header and the getSessions filter. Types not tested in onCreate get
	 * no top bar setup and fall to the last branch of loadPage.
	 */
	String listType = "DOCTOR";
	/**
	 * Starts equal to pageSize, which the adapter shows as mode 0. loadPage(1) raises it by
	 * pageSize, and onLoadMoreClick switches it between pageSize and Integer.MAX_VALUE.
	 */
	public int maxItemCount = 20;
	public int pageSize = 20;
	/**
	 * Set in onCreate and cleared once the progress dialog is shown, so only the first load
	 * through SessionLoadTask2 shows the dialog.
	 */
	private boolean firstLoad = false;
	/**
	 * Static, so its value is shared by every instance. When true, each resume reloads through
	 * SessionLoadTask2; when false, a store with a modified time above 0 is rendered directly by
	 * loadPage(0).
	 */
	public static boolean useCachedList = true;
	/**
	 * Receives messages 0 and 1 from taskComplete and runnables posted from taskComplete and
	 * update.
	 */
	Handler handler = new SessionHandler(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_session);
		listType = getIntent().getStringExtra("type") == null ? "DOCTOR"
				: getIntent().getStringExtra("type");
		shareId = getIntent().getLongExtra("shareId", 0);
		this.firstLoad = true;

		if ("PATIENT".equals(this.listType)) {
			this.setupPatientTopbar();
		} else if ("PUBLIC".equals(this.listType)
				|| "SHARE_PUBLIC".equals(this.listType)
				|| "SELECT_MEETING_USER".equals(this.listType)
				|| "SHARE_PATIENT".equals(this.listType)
				|| "SHARE_WEBPAGE".equals(this.listType)) {
			this.setupPublicTopbar();
		} else if ("DOCTOR".equals(this.listType)) {
			this.setupDoctorTopbar();
		}

		// Here adapter and listView are both still null, so createAdapter sets no mode and
		// attaches nothing; the adapter is attached further down, after the header, because the
		// header must be added before setAdapter.
		this.adapter = this.createAdapter();
		this.listView = (CustomExpandableListView) this
				.findViewById(R.id.listview1);
		this.listView.setListener(this);
		// The patient list and the doctor list get their headers here. Public and share lists have
		// no header view at all.
		if (this.headerView != null) {
			this.listView.addHeaderView(this.headerView);
		}
		this.listView.setAdapter(this.adapter);

		// hide the default indicator
		this.listView.setGroupIndicator(null);
		this.listView
				.setOnChildClickListener(new SessionChildClickListener2(this));
		this.listView
				.setOnGroupClickListener(new SessionGroupClickListener(this));
		this.listView
				.setOnItemLongClickListener(new SessionItemLongClickListener(
						this));

		// Registers this activity as the TaskListener, so taskWorking and taskComplete receive the
		// request keys.
		this.setAsyncListener(this);

		this.meetingFloatView = findViewById(R.id.meeting_float);

		clearSearchButton = (ImageView) findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		searchEdit.setHint("输入会话名称");
		clearSearchButton
				.setOnClickListener(new SessionClearInputListener(this));
		searchEdit.addTextChangedListener(new SessionSearchWatcher(this));
	}

	/**
	 * Builds a new adapter with this activity as its load-more listener. The mode is set only when
	 * an adapter already exists: 0 if maxItemCount equals pageSize, otherwise 1. The new adapter
	 * replaces the one on the list when the list exists.
	 */
	public SessionExpandableAdapter createAdapter() {
		SessionExpandableAdapter adapter = new SessionExpandableAdapter(this);
		adapter.setListener(this);
		if (this.adapter != null) {
			if (this.maxItemCount == this.pageSize) {
				adapter.setMode(0);
			} else {
				adapter.setMode(1);
			}
		}
		if (this.listView != null) {
			this.listView.setAdapter(adapter);
		}
		return adapter;
	}

	/**
	 * The patient header is an empty vertical LinearLayout; assigning it to headerView makes
	 * onCreate add it above the list.
	 */
	public void setupPatientTopbar() {
		setTopbarTitle(R.string.patient_session_list, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new SessionBackListener(this));
		headerLayout = new LinearLayout(this);
		headerLayout.setOrientation(LinearLayout.VERTICAL);
		headerView = headerLayout;
	}

	/**
	 * Leaves headerView null. Only the PUBLIC type gets the add button; the share and
	 * meeting-selection types get only a title and a back button.
	 */
	public void setupPublicTopbar() {
		setTopbarTitle(R.string.public_session_list, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new SessionCancelListener(this));
		if ("PUBLIC".equals(this.listType)) {
			setTopbarRightbtn(R.drawable.add_white_icon, R.string.add,
					new SessionPublicSearchListener(this));
		}
	}

	/**
	 * Inflates the head_session header. The tip avatar starts hidden and is shown only when
	 * DoctorService reports a new group friend.
	 */
	public void setupDoctorTopbar() {
		this.setTopbarTitle(R.string.sessions, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new SessionCloseListener(this));
		this.headerView = this.getLayoutInflater().inflate(
				R.layout.head_session, null);

		groupAvatar = (RoundImageView) headerView
				.findViewById(R.id.mygroupbtn_tip);
		groupAvatar.setVisibility(View.GONE);
		if (DoctorService.getInstance().hasNewGroupFriend()) {
			groupAvatar.setVisibility(View.VISIBLE);
		}

		Button groupBtn = (Button) headerView.findViewById(R.id.mygroupbtn);
		groupBtn.setOnClickListener(new SessionMyGroupListener(this));

		Button corpBtn = (Button) headerView.findViewById(R.id.mycorpbtn);
		corpBtn.setOnClickListener(new SessionMyCorpListener(this));
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Request and result codes are string resource ids, compared by value.
		if (requestCode == R.string.getbarcode) {
			if (resultCode == R.string.scandoctor) {
				Intent i = new Intent(this, DoctorDetailActivity.class);
				i.putExtra("name", data.getStringExtra("name"));
				i.putExtra("id", data.getLongExtra("id", 0));
				startActivity(i);
			} else if (resultCode == R.string.scanpatient) {
				Intent i = new Intent(this, PatientDetailActivity.class);
				i.putExtra("name", data.getStringExtra("name"));
				i.putExtra("id", data.getLongExtra("id", 0));
				startActivity(i);
			}
		} else if (requestCode == R.string.select_session_doctor) {
			if (data != null) {
				Intent intent = new Intent();
				String assistants = data.getStringExtra("user");
				if (!CommonUtils.isEmpty(assistants)) {
					intent.putExtra("user", assistants);
					this.setResult(Activity.RESULT_OK, intent);
				}
				this.finish();
			}
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	};

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageName);
		DoctorService.getInstance().notifyGroupFriendChanged();
		this.updateMeetingFloat();

		// Only patient lists fetch the join applications, on every resume.
		if ("PATIENT".equals(this.listType)) {
			this.getContent(Session_ApplyJoinSession.class.getName());
		}

		if (useCachedList) {

			if (this.firstLoad) {
				this.showProgressDlg();
				this.firstLoad = false;
			}
			LocalDataStore.getInstance();
			new SessionLoadTask2(this).execute(9999);

		} else {
			// A modified time of 0 or less means the list is loaded through the task, with the
			// dialog on the first load.
			if (LocalDataStore.getInstance().getLatestSessionModifiedTime() > 0) {
				this.loadPage(0);
			} else {
				if (this.firstLoad) {
					this.showProgressDlg();
					this.firstLoad = false;
				}
				LocalDataStore.getInstance();
				new SessionLoadTask2(this).execute(9999);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	/**
	 * loadPage calls this after every load, so each group is expanded again after the adapter is
	 * refilled.
	 */
	public void expandAllGroups() {
		for (int i = 0; i < this.adapter.groups.size(); i++) {
			this.listView.expandGroup(i);
		}
	}

	public void onSessionsChanged() {
	}

	/**
	 * pageid 1 asks for the next page, and any other value redraws with the current maxItemCount.
	 * For pageid 1 with maxItemCount 20, a list count of 21 gives 20+2-21=1, so it returns early;
	 * a count of 22 gives 0, and maxItemCount becomes 40.
	 */
	public void loadPage(int pageid) {
		// Captured before reloading so the scroll position can be restored after a next-page load.
		int selected = this.listView.getFirstVisiblePosition();
		if (pageid == 1) {
			DebugLogCat.LogDbg(TAG, "@@@@@listView count="
					+ this.listView.getCount() + "maxItemCount:"
					+ this.maxItemCount);
			if (this.maxItemCount + 2 - this.listView.getCount() > 0) {
				return;
			}
			this.maxItemCount += this.pageSize;
		}
		// Each type passes its own pair of arguments: getSessions(-2, max) with 0 for doctor,
		// share and meeting-selection types, (10, max) with 10 for PUBLIC, (9999, max) with -1 for
		// SHARE_WEBPAGE, and (2, max) with 2 for all others, including PATIENT.
		if ("DOCTOR".equals(this.listType)
				|| "SHARE_PUBLIC".equals(this.listType)
				|| "SHARE_PATIENT".equals(this.listType)
				|| "SELECT_MEETING_USER".equals(this.listType)) {
			this.adapter.loadSessions(
					SessionManager.getInstance().getSessions(-2, this.maxItemCount),
					0);
		} else if ("PUBLIC".equals(this.listType)) {
			this.adapter.loadSessions(
					SessionManager.getInstance().getSessions(10, this.maxItemCount),
					10);
		} else if ("SHARE_WEBPAGE".equals(this.listType)) {
			LocalDataStore.getInstance();
			this.adapter.loadSessions(SessionManager.getInstance().getSessions(
					9999, this.maxItemCount),
					-1);
		} else {
			this.adapter.loadSessions(
					SessionManager.getInstance().getSessions(2, this.maxItemCount),
					2);
		}
		this.expandAllGroups();
		if (pageid == 1) {
			// Moves one row past the row that was first visible before the reload, but only if
			// that row exists.
			if ((selected + 1) < this.listView.getCount()) {
				this.listView.setSelection(selected + 1);
			}
		}
	};

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		// The dialog is removed for every result. A null request only ends the list's refresh
		// state.
		this.removeProgressDlg();
		if (request == null) {
			this.listView.onRefreshComplete();
		} else {
			if (params[0].equals(Session_GetUsers.class.getName())) {
				if (request.getResponse() != null) {
					Api_SESSION_User_ArrayResp users = (Api_SESSION_User_ArrayResp) request
							.getResponse();
				}
			} else if (params[0].equals(Session_ApplyJoinSession.class
					.getName())) {
				// The response goes as is, possibly null, to a runnable posted on the handler.
				Api_SESSION_ApplyJoinSession_ArrayResp resp = (Api_SESSION_ApplyJoinSession_ArrayResp) request
						.getResponse();
				this.handler.post(new SessionInviteListRenderer(this, resp));
			} else if (params[0].equals(Session_ApplyReply.class.getName())) {
				Api_BoolResp resp = (Api_BoolResp) request.getResponse();
				if (resp != null) {
					// On success, message 0 is sent and SessionSyncThread starts. A false value or
					// a null response both show the failure toast.
					if (resp.value) {
						this.handler.sendEmptyMessage(0);
						(new SessionSyncThread(this)).start();
					} else {
						this.showToast("请求失败");
					}
				} else {
					this.showToast("请求失败");
				}
			} else if (params[0].equals(Session_QuitSession.class.getName())) {
				Api_BoolResp resp = (Api_BoolResp) request.getResponse();
				if (resp != null && resp.value) {
					this.showToast("删除会话成功");
					// params[1] is the session id (0 if it cannot be parsed). It is removed from
					// the local store before message 1 is sent.
					LocalDataStore.getInstance().removeSession(
							CommonUtils.toLong(params[1], 0));
					this.handler.sendEmptyMessage(1);
				} else {
					this.showToast("删除会话失败");
				}
			}
		}
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean first) {
		if (first) {
			LocalDataStore.getInstance();
			new SessionLoadTask2(this).execute(9999);
			if ("PATIENT".equals(this.listType)) {
				this.getContent(Session_ApplyJoinSession.class.getName());
			}
		}
		return false;
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		if (params[0].equals(Session_GetUsers.class.getName())) {
			long id = CommonUtils.toLong(params[1], 0);
			return new Session_GetUsers(id);
		} else if (params[0].equals(Session_ApplyJoinSession.class.getName())) {
			return new Session_ApplyJoinSession();
		} else if (params[0].equals(Session_ApplyReply.class.getName())) {
			return new Session_ApplyReply(CommonUtils.toLong(params[1], 0),
					CommonUtils.toInt(params[2], -1));
		} else if (params[0].equals(Session_QuitSession.class.getName())) {
			long sessionId = CommonUtils.toLong(params[1], 0);
			return new Session_QuitSession(sessionId);
		}
		return null;
	};

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public void onLoadMoreClick(TextView textView) {
		if (this.maxItemCount == this.pageSize) {
			this.maxItemCount = 0x7FFFFFFF;
			this.adapter.setMode(1);
		} else {
			this.maxItemCount = this.pageSize;
			this.adapter.setMode(0);
		}
		this.loadPage(0);
	}

	@Override
	public void update(Observable observable, Object data) {
		super.update(observable, data);
		String[] params = (String[]) data;
		if (params[0].equals(SessionActivity.class.getName())
				&& params[1].equals("session")) {
			this.runOnUiThread(new SessionLoader(this));
		} else if (params[0].equals(SessionActivity.class.getName())
				&& params[1].equals("session_refresh")) {
			if (!CommonUtils.isDoubleClick()) {
				this.handler.post(new SessionAdapterRefresher(this));
			}
		} else if (params[0].equals(SessionActivity.class.getName())
				&& params[1].equals("group_friend")) {
			this.runOnUiThread(new SessionProgressUpdater(this));
		} else if (params[0].equals(SessionActivity.class.getName())
				&& params[1].equals("meeting")) {
			this.handler.post(new SessionRefreshRunnable(this));
		}
	}

	/**
	 * The view is looked up again if it is null. The click listener is set again each time a
	 * meeting is active.
	 */
	public void updateMeetingFloat() {
		if (SessionManager.getInstance().isMeetingActive()) {
			if (this.meetingFloatView == null) {
				this.meetingFloatView = this.findViewById(R.id.meeting_float);
			}
			this.meetingFloatView.setVisibility(View.VISIBLE);
			this.meetingFloatView
					.setOnClickListener(new SessionMeetingListener(this));
		} else if (this.meetingFloatView != null) {
			this.meetingFloatView.setVisibility(View.GONE);
		}
	}
}
