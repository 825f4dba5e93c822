/*
 * Shows the user's site messages as a paged list that can be refreshed from the top, extended at
 * the bottom, opened in a dialog and deleted through an item menu. Requests are built in
 * taskWorking and handled in taskComplete; params[0] names the request class, and a second param
 * marks a next-page load. The fields messages, pageIndex and hasMore carry paging state between
 * those two callbacks and the list's scroll callbacks.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.AbsListView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Msg_DeleteMessage;
import com.alterel.uep.client.api.request.Msg_GetMessage;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_MSG_MessageInfoEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

public class MailBoxActivity extends BaseActivity implements TaskListener, ListScrollListener {

	MailBoxAdapter						adapter;
	CustomListView						listView;
	Api_MSG_MessageInfoEntity_ArrayResp	messages;
	/**
	 * Counts the pages loaded so far and doubles as the page number sent with the next-page
	 * request.
	 */
	int									pageIndex;
	int									pageSize;
	/**
	 * Read by canLoadMore so the list only asks for another page while the last one came back
	 * full.
	 */
	boolean								hasMore;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		pageIndex = 0;
		pageSize = 20;
		hasMore = true;

		setContentView(R.layout.activity_mailbox);

		setTopbarTitle(R.string.left_emailbox, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new MailBoxCloseListener(this));

		adapter = new MailBoxAdapter(this);
		listView = (CustomListView) findViewById(R.id.listview1);
		listView.setListener(this);

		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new MailBoxItemClickListener(this));
		MailBoxMenuCreator creator = new MailBoxMenuCreator(this);

		listView.setMenuCreator(creator);
		listView.setOnMenuItemClickListener(new MailBoxMenuItemListener(this));
		setAsyncListener(this);

		showProgressDlg();
		// The first load carries no second param, so taskComplete replaces the list and sets
		// pageIndex to 1.
		getCacheRefresh(Msg_GetMessage.class.getName());
	}

	/**
	 * index is a position in messages.value, so this needs a loaded response.
	 */
	final void showMessageDialog(int index) {
		showAlertDlg2(messages.value.get(index).msgContent, R.string.mail, R.string.ok, new MailBoxDialogCancelListener(this), 0, null, true);
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest req = null;

		if (params[0].equals(Msg_GetMessage.class.getName())) {
			Msg_GetMessage request = new Msg_GetMessage();
			// Only next-page loads set the current page; a plain load leaves it unset.
			if(params.length>1){
				request.setCurrentPage(pageIndex);
			}
			request.setPageSize(pageSize);
			return request;
		} else if (params[0].equals(Msg_DeleteMessage.class.getName())) {
			// params[1] is the row position as text; unparsable text becomes 0, and an
			// out-of-range position leaves req null.
			int t = CommonUtils.toInt(params[1], 0);
			if (messages.value != null && t < messages.value.size())
				req = new Msg_DeleteMessage(new long[] { messages.value.get(t).id });
		}

		return req;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (request == null)
			return;

		if (params[0].equals(Msg_GetMessage.class.getName())) {
			if(params.length>1){
				Api_MSG_MessageInfoEntity_ArrayResp next = (Api_MSG_MessageInfoEntity_ArrayResp) request.getResponse();
				if(next!=null){
					// The page count only advances when a page actually arrived.
					pageIndex++;
				}
				if(messages==null){
					messages =  next;
				}else if(next!=null){
					messages.value.addAll(next.value);
				}
			}else{
				messages = (Api_MSG_MessageInfoEntity_ArrayResp) request.getResponse();
				pageIndex = 1;
			}
			// a full last page means more messages may follow
			if(messages!=null && messages.value!=null && messages.value.size()>=pageIndex*pageSize){
				hasMore = true;
			}else{
				hasMore = false;
			}
			adapter.notifyDataSetChanged();
			listView.stopRefresh();
			listView.stopLoadMore();
		} else if (params[0].equals(Msg_DeleteMessage.class.getName())) {
			Api_BoolResp res = (Api_BoolResp) request.getResponse();

			if (res == null || !res.value)
				showToast("删除站内信失败");
			else{
				// A successful delete reloads from the first page, which resets pageIndex to 1.
				getContent(Msg_GetMessage.class.getName());
			}
		}
	}

	/** {@inheritDoc} */
	@Override
	protected void onResume() {
		super.onResume();

		AnalyticsManager.getInstance().pageStart("inbox_page");
	}

	/** {@inheritDoc} */
	@Override
	protected void onPause() {
		super.onPause();

		AnalyticsManager.getInstance().pageEnd("inbox_page");
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean top) {
		// top is true for a pull at the list head (full refresh); otherwise the bottom was reached
		// and the next page is appended.
		if(top){
			showProgressDlg();
			updateCacheRefresh(Msg_GetMessage.class.getName());
		}else{
			showProgressDlg();
			getContent(Msg_GetMessage.class.getName(), "next");
		}
		return false;
	}

	@Override
	public boolean canLoadMore() {
		return hasMore;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
	}
}
