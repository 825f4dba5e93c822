/*
 * Shows a paged list of history messages for one session, fetched in the background through the
 * base activity's async task mechanism. onCreate reads the session id from the intent and
 * registers this activity as the task listener, then initViews builds the list, footer and search
 * box and requests the first page. taskWorking builds the query from pageNo, pageSize and
 * sessionId. taskComplete appends the returned items to the shared messages list and advances
 * pageNo. A downward pull on the list resets to page one and reloads.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.adapter.SessionMessageAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Session_GetTalksByType;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessageQuery;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.List;

public class HistoryGroupActivity extends BaseActivity implements TaskListener, ListScrollListener {
	CustomListView listView;
	SessionMessageAdapter messageAdapter;
	/**
	 * Holds every loaded page; the same list is handed to the adapter again after each response.
	 */
	List<Api_SESSION_SessionMessage> messages = new ArrayList<Api_SESSION_SessionMessage>();
	Handler handler = new Handler();
	private int patientType = 0;
	private long sessionId = 0;
	/**
	 * The next page to request. It starts at 1, rises only when a response arrives and goes back
	 * to 1 on refresh.
	 */
	private int pageNo = 1;
	private int pageSize = 20;
	View footerView;
	TextView footerText;
	/**
	 * While true, taskComplete re-enables the footer and restores its text after the next
	 * response.
	 */
	boolean loadingMore = false;
	EditText searchEdit;
	ImageView clearSearchButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_history_group);
		patientType = this.getIntent().getIntExtra("patient_type", 0);
		sessionId = this.getIntent().getLongExtra("sessionId", 0);
		// This must run before getContent in initViews, so the taskWorking and taskComplete
		// callbacks reach this activity.
		setAsyncListener(this);
		initViews();
	}

	public void initViews() {
	  	setTopbarTitle(R.string.history_group_patient, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new HistoryGroupFinishListener(this));
		
		messageAdapter = new SessionMessageAdapter(this);
        listView = (CustomListView) findViewById(R.id.listview1);
        listView.setListener(this);
        
        // The footer is added before setAdapter because older ListView versions reject footers
        // added afterwards.
        View view = this.getLayoutInflater().inflate(R.layout.listview_footer, null);
        listView.addFooterView(view);
        listView.setAdapter(messageAdapter);
        footerText = (TextView) view.findViewById(R.id.menu_text);
        footerView = view.findViewById(R.id.footer_menu);
        footerView.setOnClickListener(new HistoryGroupLoadMoreListener(this));
        
        this.initSearchBox();
		// The dialog stays up until taskComplete calls removeProgressDlg.
		showProgressDlg();
		getContent(Session_GetTalksByType.class.getName());
	}
	
	public void initSearchBox() {
		clearSearchButton = (ImageView) this.findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) this.findViewById(R.id.etSearch);
		clearSearchButton.setOnClickListener(new HistoryGroupClearListener(this));
		searchEdit.addTextChangedListener(new HistoryGroupSearchWatcher(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean down) {
		// Only a downward pull refreshes. Clearing the list and resetting to page 1 makes the
		// reload replace the data instead of appending duplicates.
		if (down) {
			pageNo = 1;
			messages.clear();
			showProgressDlg();
			getContent(Session_GetTalksByType.class.getName());
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
	
	@Override
	public boolean canLoadMore() {
		// This always returns false, so the list view never starts a load-more request by itself.
		return false;
	}
	
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest dispatcher = null;
		// args[0] is the request class name passed to getContent. Any other name returns null,
		// which taskComplete ignores.
		if (args[0].equals(Session_GetTalksByType.class.getName())) {
			Session_GetTalksByType reflog = new Session_GetTalksByType();
			dispatcher = reflog;
			Api_SESSION_SessionMessageQuery queryPage = new Api_SESSION_SessionMessageQuery();
			// For example, after two successful responses pageNo is 3, so the request asks for
			// page 3 of size 20.
			queryPage.currentPage = pageNo;
			queryPage.pageSize = pageSize;
			queryPage.sessionId = sessionId;
			queryPage.type = 3;
			reflog.setQueryPage(queryPage);
		}
		return dispatcher;
	}
	
	@Override
	public void taskComplete(BaseRequest dispatcher, String[] args) {
		// The dialog is removed before the null check, so it closes even when no request was
		// built.
		removeProgressDlg();
		if (dispatcher != null) {
			if (args[0].equals(Session_GetTalksByType.class.getName())) {
				Api_SESSION_SessionMessage_ArrayResp list = (Api_SESSION_SessionMessage_ArrayResp) dispatcher.getResponse();
				// This ends the pull-to-refresh state whether or not the response carried data.
				listView.onRefreshComplete();
				// A null response leaves pageNo unchanged, so the next request asks for the same
				// page again.
				if (list != null) {
					pageNo ++;
					messages.addAll(list.value);
					messageAdapter.setMessages(messages);
				}
				if (loadingMore) {
					loadingMore = false;
					footerView.setEnabled(true);
					footerText.setText(R.string.click_load_more);
				}
			}
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}
}
