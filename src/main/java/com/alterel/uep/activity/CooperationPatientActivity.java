/*
 * Shows the patients of one cooperation group as a paged list that loads more on scroll.
 * taskWorking builds Friend_GetPatients4FriendGroup for groupId with the current page and page
 * size. taskComplete merges each page into patients, keyed by id in patientMap so repeats are
 * dropped, then hands the whole list to the adapter. The tips view replaces the list whenever
 * nothing has been collected, and a text watcher on the search field is attached after the first
 * load starts.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.adapter.PatientListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetPatients4FriendGroup;
import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CooperationPatientActivity extends BaseActivity implements TaskListener, ListScrollListener {

	private CustomListView patientListView;
	private TextView tipsView;
	PatientListAdapter adapter;
	private long groupId;
	/**
	 * currentPage starts at 1 and advances only after a full page of pageSize items arrives.
	 */
	private int pageSize = 10, currentPage = 1;
	List<Api_FRIEND_PatientEntity> patients = new ArrayList<Api_FRIEND_PatientEntity>();
	/**
	 * Holds every patient already in patients, by id. Both collections grow together and are never
	 * cleared here.
	 */
	private Map<Long, Api_FRIEND_PatientEntity> patientMap = new HashMap<Long, Api_FRIEND_PatientEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_patient_list);
		setAsyncListener(this);
		initView();

	}

	public void initView() {
		setTopbarTitle(R.string.cooperation_patient, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationPatientCloseListener(this));

		// A missing extra gives groupId 0, which is still sent in the request.
		groupId = getIntent().getLongExtra("groupId", 0);
		tipsView = (TextView) findViewById(R.id.tips_view);
		patientListView = (CustomListView) findViewById(R.id.listview1);
		patientListView.setListener(this);
		adapter = new PatientListAdapter(this);
		patientListView.setAdapter(adapter);
		showProgressDlg();
		getContent(Friend_GetPatients4FriendGroup.class.getName());

		setupSearch();
	}

	public void setupSearch() {
		EditText et = (EditText) findViewById(R.id.etSearch);
		et.addTextChangedListener(new CooperationPatientSearchWatcher(this));
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean isOnLoading) {
		// Always returns false. When the view reports it is already loading, only the refresh
		// indicator is stopped and no request is sent.
		boolean loading = false;
		if (isOnLoading) {
			patientListView.stopRefresh();
		} else {
			getContent(Friend_GetPatients4FriendGroup.class.getName());
		}
		return loading;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean canLoadMore() {
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		Friend_GetPatients4FriendGroup request = null;
		if (params[0].equals(Friend_GetPatients4FriendGroup.class.getName())) {
			request = new Friend_GetPatients4FriendGroup(groupId);
			request.setCurrentPage(currentPage);
			request.setPageSize(pageSize);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request != null && params[0].equals(Friend_GetPatients4FriendGroup.class.getName())) {
			patientListView.stopLoadMore();
			Api_FRIEND_PatientEntity_ArrayResp response = ((Api_FRIEND_PatientEntity_ArrayResp) request.getResponse());
			if (response != null) {
				if (response.value != null) {
					// With pageSize 10, a page of 10 moves currentPage from 1 to 2. A page of 7
					// leaves it at 1, so the next scroll end fetches the same page again and
					// addPatients skips the ids already held.
					if (response.value.size() == pageSize) {
						currentPage++;
					}
					if (response.value.size() > 0) {
						addPatients(response.value);
						adapter.setPatients(patients);
					}
				}

			}

			// Decided from the accumulated list, so a failed or empty later page keeps earlier
			// patients visible.
			if (patients.size() > 0) {
				tipsView.setVisibility(View.GONE);
				patientListView.setVisibility(View.VISIBLE);
			} else {
				tipsView.setVisibility(View.VISIBLE);
				patientListView.setVisibility(View.GONE);
			}
		}

	}

	private void addPatients(List<Api_FRIEND_PatientEntity> data) {
		if (data == null || data.size() == 0) {
			return;
		}

		for (Api_FRIEND_PatientEntity item : data) {
			// The first occurrence of an id wins; later items with the same id are ignored even if
			// their other fields differ.
			if (!patientMap.containsKey(item.id)) {
				patientMap.put(item.id, item);
				patients.add(item);
			}
		}
	}

}
