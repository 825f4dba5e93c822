/*
 * Shows the system follow-up templates in a single unpaged list for picking. initViews stores the
 * launch arguments and requests the templates once. The response replaces templates and installs a
 * new TemplateAdapter, or shows the tip view when none arrive. Taps are handled by
 * TemplateItemClickListener, which reads templates, fromAction, actionType and patientId from this
 * fragment.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_GetSystemTemplates;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件名：VisitTemplateFragment2
 * 描述：系统随访单的选择
 */
public class VisitTemplateFragment2 extends BaseFragment implements ApiRequestHandler, ListScrollListener {

    private ListView listView;
    private TemplateAdapter adapter;
    private TextView tipsView;

    /**
     * Package-private so that the click listener can index it by row; each response replaces it
     * rather than appending to it.
     */
    List<Api_TIMELINE_SimpleTemplateEntity> templates = new ArrayList<Api_TIMELINE_SimpleTemplateEntity>();

    String fromAction;
    String actionType;
    Long patientId;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_visit, container, false);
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
            fromAction = bundle.getString("fromAction");
            actionType = bundle.getString("actionType");
            // All three stay null when no bundle was passed; with a bundle, fromAction and
            // actionType are null when their keys are absent, and patientId falls back to 0.
            patientId = bundle.getLong("patientId", 0);
        }
        listView = (ListView) view.findViewById(R.id.listView1);
        listView.setOnItemClickListener(new TemplateItemClickListener(this));
        tipsView = (TextView) view.findViewById(R.id.tips_view);
        showLoading();
        getContent(Timeline_GetSystemTemplates.class.getName());
    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Templates are loaded once, so reaching the list end triggers nothing.
     */
    @Override
    public boolean onScrollEnd(AbsListView view, boolean titleBarCanVisible) {

        return false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public boolean canLoadMore() {
        // False here because createRequest sets no page parameters.
        return false;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }


    @Override
    public BaseRequest createRequest(String[] keys) {
        BaseRequest req = null;
        if (keys[0].equals(Timeline_GetSystemTemplates.class.getName())) {
            // Sent without any parameters.
            req = new Timeline_GetSystemTemplates();

        }
        return req;
    }

    @Override
    public void onResponse(BaseRequest request, String[] keys) {
        hideLoading();

        // Loading is hidden first so that a null request still clears the indicator.
        if (request == null) return;

        if (keys[0].equals(Timeline_GetSystemTemplates.class.getName())) {

            Api_TIMELINE_SimpleTemplateEntity_ArrayResp resp = ((Api_TIMELINE_SimpleTemplateEntity_ArrayResp) request.getResponse());
            if (resp != null) {
                if (resp.value != null && resp.value.size() > 0) {
                    templates = resp.value;
                    // The adapter is created only here, after data exists, and built from this
                    // fragment.
                    adapter = new TemplateAdapter(this);
                    listView.setAdapter(adapter);
                    adapter.notifyDataSetChanged();
                    listView.setVisibility(View.VISIBLE);
                    tipsView.setVisibility(View.GONE);
                } else {
                    // An empty or missing list shows the tip view, and templates keeps its
                    // previous contents.
                    listView.setVisibility(View.GONE);
                    tipsView.setVisibility(View.VISIBLE);
                }
            } else {
                listView.setVisibility(View.GONE);
                tipsView.setVisibility(View.VISIBLE);
            }
        }

    }

}
