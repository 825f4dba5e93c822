/*
 * Pages through orders of spu type 8 in a pull-to-load list, with a dropdown that filters them by
 * status. The current eventTypes, pageIndex and pageSize are read by taskWorking each time an
 * order request is built. Each response is merged into the accumulated orders list by id before
 * the adapter is refreshed. Picking a filter through applyFilter resets paging and clears the
 * accumulated orders before fetching again. A fetch also happens on every resume and whenever
 * onScrollEnd is called with bottom false.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.OrderListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Order_GetOrdersExt2;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientQuestionListActivity extends BaseActivity implements TaskListener, ListScrollListener {


    private ListView filterListView;
    private TextView statusLabel;
    private CustomListView listView;
    private OrderListAdapter orderAdapter;
    private View filterLayout;
    View filterView;

    /**
     * Read as view all, in progress, completed and refunded; applyFilter maps them by position to
     * event types.
     */
    String[] statusOptions = {"查看全部", "进行中","已完成", "已退款"};
    /**
     * Empty means no filter has been chosen yet and is treated like option 0.
     */
    String currentStatus = "";
    StatusAdapter statusAdapter = new StatusAdapter(this);
    /**
     * Null until the first filter or request; taskWorking then defaults it to all four types.
     */
    int[] eventTypes;
    private int pageSize = 20;
    /**
     * 1-based page sent as currentPage; advanced only after a full page arrives.
     */
    private int pageIndex = 1;
    private List<Api_ORDER_OrderEntity> orders = new ArrayList<Api_ORDER_OrderEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_question_list);
        setAsyncListener(this);
        initView();
    }

    public void initView() {
        setTopbarTitle(R.string.title_patient_question_list, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishQuestionListClickListener(this));

        statusLabel = (TextView) findViewById(R.id.status_label);

        listView = (CustomListView)findViewById(R.id.listview1);
        listView.setListener(this);

        orderAdapter = new OrderListAdapter(this);
        listView.setAdapter(orderAdapter);

        filterView = findViewById(R.id.filter_view);
        filterLayout = findViewById(R.id.filter_view_ly);
        filterLayout.setOnClickListener(new ToggleDropdownClickListener(this));

        filterListView = (ListView) findViewById(R.id.listview2);
        filterListView.setAdapter(statusAdapter);
        filterListView.setOnItemClickListener(new DropdownItemClickListener(this));
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean bottom) {
        // With bottom false the next page is requested and false is returned; otherwise nothing is
        // fetched and true is returned.
        if (!bottom) {
            getContent(Order_GetOrdersExt2.class.getName());
            return false;
        }
        return true;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    protected void onResume() {
        super.onResume();
        getContent(Order_GetOrdersExt2.class.getName());
    }

    public List<Api_TIMELINE_QuestionnaireDeliveredEntity> applyFilter() {
        List<Api_TIMELINE_QuestionnaireDeliveredEntity> list = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
        // Paging and the accumulated orders restart so results from the old filter are not merged
        // with the new ones.
        this.pageIndex = 1;
        orders.clear();
        // Option 1 gives {2}, option 2 gives {3} and option 3 gives {4}. Option 0, or no choice,
        // gives all four.
        if (!"".equals(currentStatus) && !statusOptions[0].equals(currentStatus)) {
            if (statusOptions[1].equals(currentStatus)) {
                eventTypes = new int[]{2};
            } else if (statusOptions[2].equals(currentStatus)) {
                eventTypes = new int[]{3};
            } else if (statusOptions[3].equals(currentStatus)) {
                eventTypes = new int[]{4};
            }
        } else {
            eventTypes = new int[]{1, 2, 3, 4};
        }
        statusLabel.setText(currentStatus);
        // The returned list is new and stays empty; results reach the screen through taskComplete.
        getContent(Order_GetOrdersExt2.class.getName());
        return list;
    }

    @Override
    public BaseRequest taskWorking(String[] keys) {
        BaseRequest rt = null;
        if (keys[0].equals(Order_GetOrdersExt2.class.getName())) {
            Order_GetOrdersExt2 req2 = new Order_GetOrdersExt2();
            req2.setSpuType(8);
            if (eventTypes == null) {
                eventTypes = new int[]{1, 2, 3, 4};
            }
            req2.setEventTypes(eventTypes);
            req2.setCurrentPage(pageIndex);
            req2.setPageSize(pageSize);
            rt = req2;
        }
        return rt;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] keys) {
        removeProgressDlg();
        if (req != null ) {
            if (keys[0].equals(Order_GetOrdersExt2.class.getName())) {
                // Both refresh and load-more indicators are stopped on every order response.
                listView.stopRefresh();
                listView.stopLoadMore();
                Api_ORDER_OrderEntity_ArrayResp resp = (Api_ORDER_OrderEntity_ArrayResp) req.getResponse();
                if (resp != null) {
                    // A full page of 20 moves to page 2. A shorter page, such as 7, keeps
                    // pageIndex, so the next scroll asks for the same page again and mergeOrders
                    // skips the repeats.
                    if (resp.value != null && resp.value.size() == pageSize) {
                        pageIndex++;
                    }
                    mergeOrders(resp.value);
                    orderAdapter.setOrders(orders);
                } else {
                    // The adapter is cleared, but the orders list keeps its entries for the next
                    // merge.
                    orderAdapter.setOrders(null);
                }
            }
        }
    }

    /**
     * Indexes existing orders by id, then appends only unseen ids from the new page, in arrival
     * order. This keeps the list free of duplicates when a page is refetched.
     */
    private void mergeOrders(List<Api_ORDER_OrderEntity> list) {
        Map<Long, Api_ORDER_OrderEntity> map = new HashMap<Long, Api_ORDER_OrderEntity>();
        if (orders != null) {
            for (Api_ORDER_OrderEntity entity : orders) {
                if (!map.containsKey(entity.id)) {
                    map.put(entity.id, entity);
                }
            }
        }
        if (list != null) {
            for (Api_ORDER_OrderEntity entity : list) {
                if (!map.containsKey(entity.id)) {
                    map.put(entity.id, entity);
                    orders.add(entity);
                }
            }
        }
    }

}
