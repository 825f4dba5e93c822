/*
 * Shows sessions in an expandable list with a search field and a close button, then starts a
 * SessionLoadTask with this activity. The adapter is attached through bindSessionAdapter, which
 * keeps it in boundAdapter and turns on image loading before setting it on the list. The
 * TaskListener callbacks build no request and only remove the progress dialog.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.adapter.SessionExpandableAdapter;
import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;

import java.util.List;

public class SearchSessionActivity extends BaseActivity implements TaskListener {

	CustomExpandableListView sessionList;
	List<SessionInfo> sessions;
	private SessionExpandableAdapter sessionAdapter;
	SessionExpandableAdapter boundAdapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_session);

		setAsyncListener(this);
		initSessionViews();

		SessionLoadTask task = new SessionLoadTask(this);
		task.execute();

	}

	public void initSessionViews() {
		this.initTopStatusBar();
		View view1 = this.findViewById(R.id.title_bar_view);
		view1.setVisibility(View.GONE);

		EditText searchView = (EditText) this.findViewById(R.id.searchEdit);
		searchView.addTextChangedListener(new SessionSearchTextWatcher(this));

		Button btn1 = (Button) this.findViewById(R.id.cancel_btn);
		btn1.setOnClickListener(new SessionSearchCloseListener(this));

		sessionList = (CustomExpandableListView) this.findViewById(R.id.listview1);
		// Passing null removes the default group indicator from the list.
		sessionList.setGroupIndicator(null);
		sessionAdapter = new SessionExpandableAdapter(this);
		bindSessionAdapter(sessionAdapter);
		// Child clicks go to SessionChildClickListener, which gets this activity.
		sessionList.setOnChildClickListener(new SessionChildClickListener(SearchSessionActivity.this));
	}

	/**
	 * sessionList must already be found before this call, as initSessionViews ensures; otherwise
	 * setAdapter would throw a NullPointerException.
	 */
	final void bindSessionAdapter(SessionExpandableAdapter adapter) {
		boundAdapter = adapter;
		this.boundAdapter.setLoadImages(true);
		sessionList.setAdapter(boundAdapter);
	}

	public com.alterel.uep.client.BaseRequest taskWorking(String[] args) {
		return null;
	}

	@Override
	public void taskComplete(com.alterel.uep.client.BaseRequest response, String[] args) {
		removeProgressDlg();

	}
}
