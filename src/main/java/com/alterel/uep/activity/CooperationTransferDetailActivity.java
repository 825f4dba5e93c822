/*
 * Shows a group's transfer history as a paged list. The first load is marked "refresh" and always
 * asks for page 1, while scroll ends ask for "more" at currentPage. Each response is merged into
 * details, skipping entries whose date-time and receiver pair is already held, and the whole list
 * is handed to the adapter.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.AbsListView;

import com.alterel.uep.adapter.TransferDetailAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Friend_GetGroupTransferDetails;
import com.alterel.uep.client.api.resp.Api_FRIEND_TransferDetailEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_TransferDetailEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class CooperationTransferDetailActivity extends BaseActivity implements TaskListener, ListScrollListener {
	private CustomListView listView;
	private TransferDetailAdapter adapter;
	private long groupId;
	/**
	 * Advances only after a full page of pageSize entries arrives; a refresh does not reset it.
	 */
	private int currentPage = 1;
	private int pageSize = 20;
	private List<Api_FRIEND_TransferDetailEntity> details = new LinkedList<Api_FRIEND_TransferDetailEntity>();
	/**
	 * Keyed by dateTime + "_" + toUserId. The map and details grow together and are never cleared
	 * here.
	 */
	private Map<String, Api_FRIEND_TransferDetailEntity> detailMap = new HashMap<String, Api_FRIEND_TransferDetailEntity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cooperation_transfer_detail);
		setAsyncListener(this);
		initView();
	}

	public void initView() {
		groupId = getIntent().getLongExtra("groupId", 0);

		setTopbarTitle(R.string.title_cooperation_integral_detail, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CooperationTransferDetailCloseListener(this));

		listView = (CustomListView) findViewById(R.id.listview1);
		adapter = new TransferDetailAdapter(this);
		listView.setAdapter(adapter);
		listView.setListener(this);

		showProgressDlg();
		getContent(Friend_GetGroupTransferDetails.class.getName(), "refresh");
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean isOnLoading) {
		// Returns true when the view was already loading and only the refresh indicator is
		// stopped. Returns false after a "more" request is sent.
		boolean loading = true;
		if (isOnLoading) {
			listView.stopRefresh();
		} else {
			getContent(Friend_GetGroupTransferDetails.class.getName(), "more");
			loading = false;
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
		Friend_GetGroupTransferDetails request = null;
		if (params[0].equals(Friend_GetGroupTransferDetails.class.getName())) {
			request = new Friend_GetGroupTransferDetails(groupId);
			// "refresh" ignores currentPage; any other second argument uses it.
			if ("refresh".equals(params[1])) {
				request.setCurrentPage(1);
			} else {
				request.setCurrentPage(currentPage);
			}
			request.setPageSize(pageSize);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();

		if (request != null && params[0].equals(Friend_GetGroupTransferDetails.class.getName())) {
			Api_FRIEND_TransferDetailEntity_ArrayResp response = (Api_FRIEND_TransferDetailEntity_ArrayResp) request.getResponse();
			// The load-more indicator is stopped only when a request exists for this name.
			listView.stopLoadMore();

			if (response != null) {
				addDetails(response.value);
				// response.value is null-checked here, as in addDetails.
				if (response.value != null && response.value.size() == pageSize) {
					// With pageSize 20, a first page of 20 moves currentPage to 2 for the next
					// "more". A page of 12 leaves it unchanged, so the next "more" fetches that
					// page again and addDetails drops the entries already held.
					currentPage++;
				}
				adapter.setTransfers(details);
			}
		}

	}

	// skips entries already shown, keyed by time and receiver
	private void addDetails(List<Api_FRIEND_TransferDetailEntity> data) {
		if (data == null || data.size() == 0) {
			return;
		}

		for (Api_FRIEND_TransferDetailEntity item : data) {
			// Two entries at the same date-time for different receivers both stay. A second entry
			// with the same time and receiver is dropped even if its other fields differ.
			String key = item.dateTime + "_" + item.toUserId;
			if (!detailMap.containsKey(key)) {
				detailMap.put(key, item);
				details.add(item);
			}
		}
	}

}
