/*
 * Lists the follow-up templates from one request, sent when the view is created and not on resume.
 * A non-empty response replaces templates and installs a new adapter, while an empty or missing
 * one hides the list and shows the tip view. Clicking a row opens the template through
 * PatientVisitItemClickListener, which reads fromAction, actionType and patientId from here. The
 * scroll callbacks do nothing and canLoadMore is false, so no paging happens.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetUserTemplates;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.ListScrollListener;
import com.alterel.uep.view.swipemenulistview.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 随访模版列表
 *
 */
public class PatientVisitFragment extends BaseFragment implements ApiRequestHandler, ListScrollListener{

    /**
     * Replaced by the response list reference instead of being copied, and the adapter and click
     * listener index into it.
     */
    List<Api_TIMELINE_SimpleTemplateEntity> templates = new ArrayList<Api_TIMELINE_SimpleTemplateEntity>();

    private PatientVisitAdapter adapter;
    private SwipeMenuListView listView;
    private TextView tipView;

    String fromAction;
    String actionType;
    /**
     * Boxed, so it stays null when the fragment has no arguments, and becomes 0 when arguments
     * lack the key.
     */
    Long patientId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        final View view = inflater.inflate(R.layout.fragment_my_visit, container, false);

        this.setRequestHandler(this);
        this.initViews(view);
        return view;
    }

    public void initViews(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            fromAction = bundle.getString("fromAction");
            actionType = bundle.getString("actionType");
            patientId = bundle.getLong("patientId", 0L);
        }
        listView = (SwipeMenuListView)view.findViewById(R.id.listView1);
        listView.setOnItemClickListener(new PatientVisitItemClickListener(this));
        tipView = (TextView)view.findViewById(R.id.tips_view);

        // The loading dialog is closed in onResponse, which hides it first thing.
        showLoading();
        this.getContent(Timeline_GetUserTemplates.class.getName());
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
    public boolean onScrollEnd(AbsListView view, boolean hasInterceptedHeadDownEvent) {
        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public BaseRequest createRequest(String[] keys) {
        // keys[0] is the class name passed to getContent, and any other action yields null.
        String action = keys[0];
        BaseRequest request = null;
        // 模版列表
        if (action.equals(Timeline_GetUserTemplates.class.getName())) {
            Timeline_GetUserTemplates req = new Timeline_GetUserTemplates();
            request = req;
        }

        return request;
    }

    @Override
    public void onResponse(BaseRequest req, String[] keys) {
        this.hideLoading();
        // A null request ends here, after the loading dialog has already closed.
        if (req == null) {return;}
        String action = keys[0];
        if (action.equals(Timeline_GetUserTemplates.class.getName())) {
            Api_TIMELINE_SimpleTemplateEntity_ArrayResp resp = (Api_TIMELINE_SimpleTemplateEntity_ArrayResp)req.getResponse();
            if (resp != null) {
                // An empty list takes the same path as a null response. The old templates and
                // adapter then stay in place, only hidden.
                if (resp.value != null && resp.value.size() > 0) {
                    templates = resp.value;
                    adapter = new PatientVisitAdapter(this);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    tipView.setVisibility(View.GONE);
                } else {
                    listView.setVisibility(View.GONE);
                    tipView.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
            }
        }
    }
}
