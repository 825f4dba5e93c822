/*
 * Shows one patient's follow-up task plans as a paged, scrollable list, fetched page by page from
 * the server. onCreate reads the patient id from the intent and makes this activity the list's
 * scroll listener. Each onResume resets the paging state and requests the first page. The request
 * is built in taskWorking from the current patientId, currentPage and pageSize, and taskComplete
 * merges the results into the list. Reaching the end of the list asks for the next page the same
 * way. The two collections move in step so that a plan id is never shown twice across pages.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.VisitPlanAdapter;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlans4Page;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientVisitPlanActivity extends BaseActivity implements TaskListener, ListScrollListener {
    private VisitPlanAdapter adapter;
    private CustomListView listView;
    /**
     * entities holds the plans in display order and is what the adapter receives; entitiesById
     * mirrors it by plan id so addEntities can skip plans that arrive again.
     */
    private List<Api_TIMELINE_TaskPlanDetailEntity> entities = new ArrayList<Api_TIMELINE_TaskPlanDetailEntity>();
    private Map<Long, Api_TIMELINE_TaskPlanDetailEntity> entitiesById = new HashMap<Long, Api_TIMELINE_TaskPlanDetailEntity>();
    long patientId;

    /**
     * Paging starts at page 1 and advances only when a full page of pageSize items comes back. A
     * short last page is therefore requested again on the next scroll, and its repeated plans are
     * dropped by id.
     */
    private int currentPage = 1;
    private int pageSize = 20;
    private TextView tipsView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_visit_plan);
        setAsyncListener(this);
        initViews();
    }

    public void initViews() {
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishVisitPlanClickListener(this));

        // A missing extra leaves patientId at 0; onResume and onScrollEnd then issue no plan
        // request, and the list stays in its initial state.
        patientId = getIntent().getLongExtra("patientId", 0);

        tipsView = (TextView) findViewById(R.id.tips_view);
        listView = (CustomListView) findViewById(R.id.listview1);
        adapter = new VisitPlanAdapter(this);
        listView.setAdapter(adapter);
        listView.setListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Every resume rebuilds the list from page 1, so both collections and the page counter are
        // reset together before the first request goes out.
        entities.clear();
        entitiesById.clear();
        currentPage = 1;

        if (patientId > 0) {
            showProgressDlg();
            getContent(Timeline_GetSubTaskPlans4Page.class.getName());

            // loadPlans starts a background load that runs alongside the page request, with its
            // callback run on the UI thread.
            loadPlans();
            Api_DOCTOR_MyPatientEntity patientEntity = PatientService.getInstance().getMyPatient(patientId);
            // The add button is set only when a cached patient record exists and its status is 0;
            // otherwise no right-hand top-bar button is set here.
            if(patientEntity != null && patientEntity.status == 0) {
                setTopbarRightbtn(R.drawable.add_white_icon, 0, new VisitPlanClickListener2(this));
            }
        }
    }

    private void loadPlans() {
        // load in the background, then update on the UI thread
        Task.call(new PatientBasicLoader(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new PatientVisitPlanTitleCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean isLastItem) {
        // Returns false right after starting a next-page request. It returns true when isLastItem
        // is set or no patient id is known.
        boolean ret = true;
        if (!isLastItem && patientId > 0) {
            getContent(Timeline_GetSubTaskPlans4Page.class.getName());
            ret = false;
        }
        return ret;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {
    }

    @Override
    public boolean canLoadMore() {
        return true;
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {
    }

    @Override
    public BaseRequest taskWorking(String[] param) {
        BaseRequest request = null;
        // 取患者随访计划
        if (param[0].equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
            Timeline_GetSubTaskPlans4Page tmp = new Timeline_GetSubTaskPlans4Page();
            tmp.setPatientUserId(patientId);
            tmp.setCurrentPage(currentPage);
            tmp.setPageSize(pageSize);
            request = tmp;
        }

        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] param) {
        removeProgressDlg();
        if (request != null && param[0].equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
            // The list's refresh state is ended before the response is checked, so a failed or
            // empty response still clears it.
            listView.onRefreshComplete();
            Api_TIMELINE_TaskPlanDetailEntity_ArrayResp apiResponse = (Api_TIMELINE_TaskPlanDetailEntity_ArrayResp) request
                    .getResponse();
            if (apiResponse != null) {
                addEntities(apiResponse.value);
                // With pageSize 20, a 20-item page moves currentPage from 1 to 2, while a 7-item
                // page leaves it at 1.
                if (apiResponse.value != null && apiResponse.value.size() == pageSize) {
                    currentPage++;
                }
            }
            adapter.setPlans(entities);
            // With no plans at all, the list is hidden and the tips view takes its place.
            if (entities.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.GONE);
            }else {
                listView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }
    }

    private void addEntities(List<Api_TIMELINE_TaskPlanDetailEntity> entities2) {
        if (entities2 != null && entities2.size() > 0) {
            for (Api_TIMELINE_TaskPlanDetailEntity e : entities2) {
                // The first copy of a plan id is kept, and later copies with the same id are
                // ignored.
                if (!entitiesById.containsKey(e.id)) {
                    entities.add(e);
                    entitiesById.put(e.id, e);
                }
            }
        }
    }
}
