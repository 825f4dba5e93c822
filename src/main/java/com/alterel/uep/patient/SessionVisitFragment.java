/*
 * Shows a patient's delivered questionnaires as an expandable list, loaded page by page. initViews
 * reads patientId and status from the arguments and requests page one, and scrolling to the end
 * requests the next page. Each response is merged into entities, deduplicated by id, and the whole
 * set is then refiltered by status and handed to the adapter. A tip view is shown instead when
 * page one yields nothing.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alterel.uep.adapter.DeliveredExpandableAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetQuestionDelivered;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 文件名：SessionVisitFragment
 * 描述：显示已随访的列表
 */
public class SessionVisitFragment extends BaseFragment implements ApiRequestHandler, ListScrollListener {
    private CustomExpandableListView listView;
    private TextView tipsView;
    DeliveredExpandableAdapter adapter;

    /**
     * Page number for the next request; it advances after each non-empty response, even if no item
     * on that page matches status.
     */
    private int currentPage = 1;

    private long patientId;
    private int status;
    /**
     * Items from entities whose status equals the argument status, rebuilt on every response.
     */
    private List<Api_TIMELINE_QuestionnaireDeliveredEntity> filteredEntities = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
    private List<Api_TIMELINE_QuestionnaireDeliveredEntity> entities = new ArrayList<Api_TIMELINE_QuestionnaireDeliveredEntity>();
    /**
     * Id index that addEntities uses to drop items already received on an earlier page.
     */
    private Map<Long, Api_TIMELINE_QuestionnaireDeliveredEntity> entityById = new HashMap<Long, Api_TIMELINE_QuestionnaireDeliveredEntity>();


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_session_visit, container, false);
        // Runs before initViews, which already issues the first load.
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
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Missing keys give -1; with no arguments at all both stay 0, and the request is made
            // for user 0.
            patientId = bundle.getLong("patientId", -1);
            status = bundle.getInt("status", -1);
        }

        listView = (CustomExpandableListView) view.findViewById(R.id.listview1);

        adapter = new DeliveredExpandableAdapter(getActivity());
        listView.setAdapter(adapter);
        listView.setListener(this);

        tipsView = (TextView) view.findViewById(R.id.tips_view);
        listView.setOnChildClickListener(new SessionVisitChildClickListener(this));
        showLoading();
        getContent(Timeline_GetQuestionDelivered.class.getName());
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean titleBarCanVisible) {
        // At the top edge the refresh indicator is only stopped and no reload happens; otherwise
        // the next page is requested with the current currentPage.
        if (titleBarCanVisible) {
            this.listView.stopRefresh();
        } else {
            getContent(Timeline_GetQuestionDelivered.class.getName());
        }
        return false;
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
        // keys[0] must be present; an unrelated key yields null, and RequestTask then skips the
        // network call.
        if (keys[0].equals(Timeline_GetQuestionDelivered.class.getName())) {
            req = new Timeline_GetQuestionDelivered();
            ((Timeline_GetQuestionDelivered) req).setToUserId(patientId);
            ((Timeline_GetQuestionDelivered) req).setCurrentPage(currentPage);
            ((Timeline_GetQuestionDelivered) req).setPageSize(20);
        }
        return req;

    }

    @Override
    public void onResponse(BaseRequest request, String[] keys) {
        // Hidden before the null check so that a failed build still clears the loading indicator.
        hideLoading();

        if (request == null) return;

        if (keys[0].equals(Timeline_GetQuestionDelivered.class.getName())) {

            this.listView.stopRefresh();
            this.listView.stopLoadMore();

            Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp resp = ((Api_TIMELINE_QuestionnaireDeliveredEntity_ArrayResp) request.getResponse());
            if (resp != null) {
                if (resp.value != null && resp.value.size() > 0) {

                    addEntities(resp.value);
                    // Refilters the full accumulated list, not just this page: pages holding
                    // statuses 1, 2 and 1, with status 1, leave two items shown.
                    filterByStatus(entities);
                    if (filteredEntities.size() > 0) {
                        adapter.setEntities(filteredEntities);
                        // Every group the adapter built is expanded after each update.
                        for (int i = 0; i < adapter.groupList.size(); i++) {
                            listView.expandGroup(i);
                        }
                        listView.setVisibility(View.VISIBLE);
                        tipsView.setVisibility(View.GONE);
                    } else if (currentPage == 1) {
                        listView.setVisibility(View.GONE);
                        tipsView.setVisibility(View.VISIBLE);
                    }

                    currentPage++;
                } else {
                    // An empty or missing page leaves currentPage unchanged, so the next scroll
                    // asks for the same page again.
                    if (currentPage == 1) {
                        listView.setVisibility(View.GONE);
                        tipsView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                if (currentPage == 1) {
                    listView.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
            }
        }

    }

    /**
     * Keeps the first copy of each id in arrival order: pages with ids 5,6 then 6,7 give 5,6,7.
     */
    public void addEntities(List<Api_TIMELINE_QuestionnaireDeliveredEntity> items) {
        if (items != null && items.size() > 0) {
            for (Api_TIMELINE_QuestionnaireDeliveredEntity item : items) {
                if (!entityById.containsKey(item.id)) {
                    entityById.put(item.id, item);
                    entities.add(item);
                }
            }
        }
    }

    /**
     * Clears and refills the filteredEntities list that the adapter was given. An exact match on
     * status is required, so the -1 default matches only items whose status is -1.
     */
    public void filterByStatus(List<Api_TIMELINE_QuestionnaireDeliveredEntity> entities) {
        filteredEntities.clear();
        if (entities != null && entities.size() > 0) {
            for (Api_TIMELINE_QuestionnaireDeliveredEntity entity : entities) {
                if (status == entity.status) {
                    filteredEntities.add(entity);
                }
            }
        }
    }
}
