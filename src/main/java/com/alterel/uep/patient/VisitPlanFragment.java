/*
 * Lists follow-up task plans for one month, paged and deduplicated by id. Each onResume clears the
 * list and reloads page one, and reaching the list end asks for the next page. It also observes
 * UpdateNotifier: a notice addressed to this class sets a new month and posts PlanRefreshTask,
 * which repeats the reset and reload on the UI thread. The month is turned into a millisecond
 * range for each request.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alterel.uep.adapter.VisitPlanAdapter2;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlans4Page;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 文件名：VisitPlanFragment
 * 描述：随访计划列表
 */
public class VisitPlanFragment extends BaseFragment implements ApiRequestHandler, ListScrollListener, Observer {

    private CustomListView listView;
    private VisitPlanAdapter2 adapter;
    private TextView tipsView;

    /**
     * Package-private, like entities and entityById, so that PlanRefreshTask can reset them.
     */
    int currentPage = 1;
    private int pageSize = 20;
    /**
     * Zero-based month as Calendar.MONTH returns it, so 0 means January; update can replace it.
     */
    private int month = 0;

    List<Api_TIMELINE_TaskPlanDetailEntity> entities = new ArrayList<Api_TIMELINE_TaskPlanDetailEntity>();
    Map<Long, Api_TIMELINE_TaskPlanDetailEntity> entityById = new HashMap<Long, Api_TIMELINE_TaskPlanDetailEntity>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Paired with deleteObserver in onDestroy; Observable ignores repeated adds of the same
        // observer, so recreating the view does not double the notices.
        UpdateNotifier.getInstance().addObserver(this);
        View view = inflater.inflate(R.layout.fragment_visit_plan, container, false);
        setRequestHandler(this);
        initViews(view);
        return view;
    }

    /**
     * 描述：初始化所有View
     *
     * @param view
     */
    public void initViews(View view) {
        listView = (CustomListView) view.findViewById(R.id.listview);
        tipsView = (TextView) view.findViewById(R.id.tips_view);
        adapter = new VisitPlanAdapter2(getActivity());
        listView.setAdapter(adapter);
        listView.setListener(this);

        showLoading();
        // No request is sent here; onResume performs the first load.
        month = Calendar.getInstance().get(Calendar.MONTH);
    }


    @Override
    public void onResume() {
        super.onResume();

        entities.clear();
        entityById.clear();
        currentPage = 1;
        showLoading();
        getContent(Timeline_GetSubTaskPlans4Page.class.getName());

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean titleBarCanVisible) {
        boolean b = true;
        // Returns true when the title bar can show and nothing is loaded; otherwise it requests
        // the next page and returns false.
        if (!titleBarCanVisible) {
            getContent(Timeline_GetSubTaskPlans4Page.class.getName());
            b = false;
        }
        return b;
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
    public BaseRequest createRequest(String[] keys) {
        BaseRequest req = null;
        if (keys[0].equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
            req = new Timeline_GetSubTaskPlans4Page();
            ((Timeline_GetSubTaskPlans4Page) req).setCurrentPage(currentPage);
            ((Timeline_GetSubTaskPlans4Page) req).setPageSize(pageSize);
            // Elements 0 and 1 are used as the start and end of the task date range.
            Long[] longs = CacheDateUtils.getMonthRangeMillis(month);
            ((Timeline_GetSubTaskPlans4Page) req).setTaskDateStart(longs[0]);
            ((Timeline_GetSubTaskPlans4Page) req).setTaskDateEnd(longs[1]);
        }
        return req;
    }

    @Override
    public void onResponse(BaseRequest request, String[] keys) {
        hideLoading();
        if (request == null) return;
        if (keys[0].equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
            listView.stopLoadMore();
            Api_TIMELINE_TaskPlanDetailEntity_ArrayResp resp = ((Api_TIMELINE_TaskPlanDetailEntity_ArrayResp) request.getResponse());
            if (resp != null) {
                addEntities(resp.value);
                // Advances only on a full page: with pageSize 20, a page of 20 items moves to page
                // 2, while 13 items keep page 1, and the id check absorbs the repeated rows.
                if(resp.value != null && resp.value.size() == pageSize){
                    currentPage++;
                }
            }
            // The adapter always gets the whole accumulated list, and the tips view shows only
            // when that list is empty.
            adapter.setPlans(entities);
            if (entities.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // Data must be a String array: element 0 names the target class and element 1 holds the
        // month text, parsed with a fallback of 0.
        String[] s = (String[]) data;
        if (s[0].equals(VisitPlanFragment.class.getName())) {
            month = CommonUtils.toInt(s[1],0);
            // Observers may be notified off the UI thread, so the reset and reload are posted
            // through PlanRefreshTask.
            getActivity().runOnUiThread(new PlanRefreshTask(this));
        }

    }

    /**
     * Appends items whose id is new and records them in entityById; null or empty input changes
     * nothing.
     */
    private void addEntities(List<Api_TIMELINE_TaskPlanDetailEntity> journalEntities) {
        if (journalEntities != null && journalEntities.size() > 0) {
            for (Api_TIMELINE_TaskPlanDetailEntity entity : journalEntities) {
                if (!entityById.containsKey(entity.id)) {
                    entities.add(entity);
                    entityById.put(entity.id, entity);
                }
            }
        }
    }
}
