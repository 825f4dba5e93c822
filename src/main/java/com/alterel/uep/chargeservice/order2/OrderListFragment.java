/*
 * Shows a paged list of orders with five filter tabs, pull-down refresh and load-more, plus call
 * and confirm actions for each order. Every fetch goes through getContent with the
 * Order_GetOrdersByDr key. createRequest reads currentPage and eventType to build the query, and
 * onResponse merges the returned page into orders. The refreshing and loadingMore flags are set
 * before a fetch and cleared once a response is handled. They decide whether a page replaces or
 * extends the list and whether an empty result shows the hint. Calls and confirmations hand work
 * to background tasks whose callbacks come back here on the UI thread.
 */
package com.alterel.uep.chargeservice.order2;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.chargeservice.order.OrderActionListener;
import com.alterel.uep.chargeservice.order.OrderListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Order_GetOrdersByDr;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderQuery;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.ApiRequestHandler;
import com.alterel.uep.patient.BaseFragment;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;
import com.alterel.uep.view.PopupMenus;

import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class OrderListFragment extends BaseFragment implements OrderActionListener, ApiRequestHandler, ListScrollListener, Observer {

	CustomListView orderListView;
	OrderListAdapter orderAdapter;
	View sortView0, sortView1, sortView2, sortView3, sortView4;
	TextView sortText0, sortText1, sortText2, sortText3, sortText4;
	View emptyHintLayout;
	TextView defaultTipText;

	private final String orderType = "all_order";
	/**
	 * Next page to request: reset to 1 for a fresh load and increased after every non-empty page,
	 * so after a reload and one response it is 2 and a load-more asks for page 2.
	 */
	int currentPage = 1;
	private int pageSize = 20;

	/**
	 * Filter chosen by the sort tabs; 0 leaves the query's eventType unset.
	 */
	int eventType = 0;

	private boolean loadingMore = false;
	private boolean refreshing = false;

	private List<Api_ORDER_OrderEntity> orders = new ArrayList<Api_ORDER_OrderEntity>();

	View.OnClickListener sortClickListener =  new SortClickListener(this);

	/**
	 * Registers with UpdateNotifier here and unregisters in onDestroy, so the two must stay
	 * paired.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
	        Bundle savedInstanceState) {
		UpdateNotifier.getInstance().addObserver(this);
		View mainView = inflater.inflate(R.layout.fragment_my_order, container, false);
		setRequestHandler(this);
		initViews(mainView);
		return mainView;
	}

	public void initViews(View view){
		orderAdapter = new OrderListAdapter(getActivity());
		orderAdapter.setListener(this);
		orderListView = (CustomListView) view.findViewById(R.id.listView1);
		orderListView.setListener(this);
		orderListView.setAdapter(orderAdapter);

		emptyHintLayout = view.findViewById(R.id.default_hint_ly);
		defaultTipText = (TextView)view.findViewById(R.id.default_text_tip);

		sortText0 = (TextView) view.findViewById(R.id.sort_type0);
		sortView0 = view.findViewById(R.id.sort_view0);
		sortView0.setOnClickListener(sortClickListener);

		sortText1 = (TextView) view.findViewById(R.id.sort_type1);
		sortView1 = view.findViewById(R.id.sort_view1);
		sortView1.setOnClickListener(sortClickListener);

		sortText2 = (TextView) view.findViewById(R.id.sort_type2);
		sortView2 = view.findViewById(R.id.sort_view2);
		sortView2.setOnClickListener(sortClickListener);

		sortText3 = (TextView) view.findViewById(R.id.sort_type3);
		sortView3 = view.findViewById(R.id.sort_view3);
		sortView3.setOnClickListener(sortClickListener);

		sortText4 = (TextView) view.findViewById(R.id.sort_type4);
		sortView4 = view.findViewById(R.id.sort_view4);
		sortView4.setOnClickListener(sortClickListener);
	}

	/**
	 * Starts a fresh load from page 1 and greys every tab label; callers tint the active label
	 * afterwards.
	 */
	public void reloadOrders(){
		currentPage = 1;
		sortText0.setTextColor(getResources().getColor(R.color.gray));
		sortText1.setTextColor(getResources().getColor(R.color.gray));
		sortText2.setTextColor(getResources().getColor(R.color.gray));
		sortText3.setTextColor(getResources().getColor(R.color.gray));
		sortText4.setTextColor(getResources().getColor(R.color.gray));
		getContent(new String[]{Order_GetOrdersByDr.class.getName()});
	}

	/**
	 * Each resume resets the filter to 0 and reloads, so the first tab is highlighted after
	 * reloadOrders has greyed them all.
	 */
	@Override
	public void onResume(){
		super.onResume();
		AnalyticsManager.getInstance().pageStart(orderType);
		eventType = 0;
		reloadOrders();
		sortText0.setTextColor(getResources().getColor(R.color.sblue));
	}

	@Override
	public void onPause(){
		super.onPause();
		AnalyticsManager.getInstance().pageStart(orderType);
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
		UpdateNotifier.getInstance().deleteObserver(this);
	}

	/**
	 * Pull-down restarts at page 1 with refreshing set. Scrolling past the end keeps currentPage
	 * and sets loadingMore, so the response is appended.
	 */
	@Override
	public boolean onScrollEnd(AbsListView absListView, boolean isPullDown) {
		if (isPullDown){//刷新
			refreshing = true;
			currentPage = 1;
			getContent(new String[]{Order_GetOrdersByDr.class.getName()});
		} else {//加载更多
			loadingMore = true;
			getContent(new String[]{Order_GetOrdersByDr.class.getName()});
		}
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean canLoadMore() {
		return true;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	public void showEmptyHint(){
		defaultTipText.setText(Html.fromHtml("<p>没有新订单</p>"));
		orderListView.setVisibility(View.GONE);
		emptyHintLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Builds the query for the Order_GetOrdersByDr key, reading currentPage and eventType at the
	 * moment of the request; any other key yields null.
	 */
	@Override
	public BaseRequest createRequest(String[] keys) {
		BaseRequest request = null;
		if (keys[0].equals(Order_GetOrdersByDr.class.getName())) {
			request = new Order_GetOrdersByDr();
			Api_ORDER_OrderQuery ctx = new Api_ORDER_OrderQuery();
			ctx.currentPage = currentPage;
			ctx.pageSize = pageSize;
			if (eventType != 0){
				ctx.eventType = eventType;
			}
			((Order_GetOrdersByDr)request).setOrderQuery(ctx);
		}
		return request;
	}

	@Override
	public void onResponse(BaseRequest request, String[] keys) {
		hideLoading();
		orderListView.stopRefresh();
		orderListView.stopLoadMore();
		// Loading and list spinners are stopped before this check so a null request never leaves
		// them running.
		if (request == null) return;
		if (keys[0].equals(Order_GetOrdersByDr.class.getName())){
			Api_ORDER_OrderEntity_ArrayResp response = (Api_ORDER_OrderEntity_ArrayResp)request.getResponse();
			if(response != null){
				if(response.value != null && response.value.size() > 0){
					// Example: with 20 orders shown and loadingMore set, a 20-item page makes 40
					// and currentPage advances; otherwise the page replaces the list.
					if (loadingMore){
						orders.addAll(response.value);
					} else {
						orders = response.value;
					}
					currentPage++;
					orderListView.setVisibility(View.VISIBLE);
					emptyHintLayout.setVisibility(View.GONE);
					orderAdapter.setOrders(orders);
				} else {
					// An empty page during a first load shows the hint. During a pull-down
					// refresh or load-more the current list is kept on screen.
					if (!refreshing && !loadingMore){ //刷新时,如果后台返回的数据为空,不显示emptyHintLayout
						showEmptyHint();
					}
				}
			}else {
				// With no response at all, the hint appears on a first load or a refresh, but not
				// during load-more.
				if ( (refreshing) || (!loadingMore) ){
					showEmptyHint();
				}
			}
			// Both flags are cleared once a response for this key is handled, so the next fetch
			// starts as a plain load unless a scroll sets them again.
			refreshing = false;
			loadingMore = false;
		}
	}

	@Override
	public void onCall(Api_ORDER_OrderEntity entity) {
		PopupMenus.showCallPopup(getActivity());
		showLoading();
		// The invite runs off the UI thread, and the callback runs on the UI thread to hide loading and show
		// the result.
		Task.call(new ConferenceInviteTask(this, entity), Task.BACKGROUND_EXECUTOR)
			.continueWith(new CallPatientCallback(this), Task.UI_THREAD_EXECUTOR);
	}

	/**
	 * Asks the user to confirm before the order update; ConfirmCancelClickListener runs the update
	 * and refresh when confirmed.
	 */
	@Override
	public void onConfirm(Api_ORDER_OrderEntity order)
	{
		showConfirmDialog("确认已经和患者进行过电话沟通", 0, R.string.cancel, null, R.string.confirm, new ConfirmCancelClickListener(this, order), false);
	}

	@Override
	public void update(Observable observable, Object data) {
	}
}
