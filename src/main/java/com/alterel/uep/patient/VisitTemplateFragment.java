/*
 * Shows task plan templates page by page and lets the user create and delete them. onResume clears
 * both collections and reloads from the first page. Reaching the list end fetches the page held in
 * pageIndex, and each response merges its new templates into entities and hands them to the
 * adapter. Selecting a template opens a one-item delete menu whose listener sends
 * Timeline_DelTaskPlanTemplate, and a successful delete resets paging and reloads. The fragment
 * observes UpdateNotifier from onCreateView to onDestroy, and a clearPatientId command for this
 * class clears the patient and finishes the activity.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.adapter.TemplateAdapter;
import com.alterel.uep.adapter.TemplateSelectListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_DelTaskPlanTemplate;
import com.alterel.uep.client.api.request.Timeline_GetTaskPlanTemplates;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.ListScrollListener;
import com.alterel.uep.view.PopupMenus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * 我的任务模版
 *
 */
public class VisitTemplateFragment extends BaseFragment implements TemplateSelectListener, ApiRequestHandler, ListScrollListener, Observer {
    TemplateAdapter adapter;

    private CustomListView listView;
    private TextView tipView;

    /**
     * pageIndex is the next page to request. It starts at 1 and moves on only after a full page of
     * pageSize items arrives.
     */
    private int pageIndex = 1;
    private int pageSize = 20;

    private List<Api_TIMELINE_MainTaskPlanEntity> entities = new ArrayList<Api_TIMELINE_MainTaskPlanEntity>();
    /**
     * Indexes entities by template id, so overlapping or repeated pages add each template only
     * once. Both collections are cleared together wherever either is cleared.
     */
    private Map<Long, Api_TIMELINE_MainTaskPlanEntity> entityById = new HashMap<Long, Api_TIMELINE_MainTaskPlanEntity>();

    /**
     * Set to -1 when the arguments lack the key, and left at 0 when there are no arguments.
     * CreatePlanClickListener treats both as no patient.
     */
    long patientId;
    int editRequestCode = 1001;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Paired with deleteObserver in onDestroy, and update expects a String[] holding a class
        // name and a command.
        UpdateNotifier.getInstance().addObserver(this);

        final View myTaskTemplateView = inflater.inflate(R.layout.fragment_my_visit_template, container, false);

        this.setRequestHandler(this);
        this.initViews(myTaskTemplateView);

        return myTaskTemplateView;
    }

    public void initViews(View view) {
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            patientId = bundle.getLong("patientId", -1);
        }

        tipView = (TextView) view.findViewById(R.id.tips_view);

        listView = (CustomListView) view.findViewById(R.id.listview);
        listView.setListener(this);

        adapter = new TemplateAdapter(getActivity());
        adapter.setPatientId(patientId);
        adapter.setLongClickListener(this);
        listView.setAdapter(adapter);

        Button btCreate = (Button) view.findViewById(R.id.bt_create);
        btCreate.setOnClickListener(new CreatePlanClickListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume from page 1, resetting the paging and both collections.
        pageIndex = 1;
        entityById.clear();
        entities.clear();
        showLoading();
        this.getContent(Timeline_GetTaskPlanTemplates.class.getName());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateNotifier.getInstance().deleteObserver(this);
    }

    @Override
    public boolean onScrollEnd(AbsListView view, boolean hasInterceptedHeadDownEvent) {
        // Loads the next page only when no head-down event was intercepted, and otherwise returns
        // true and loads nothing.
        if (!hasInterceptedHeadDownEvent) {
            this.getContent(Timeline_GetTaskPlanTemplates.class.getName());
            return false;
        }
        return true;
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

    /**
     * No result handling is needed here, because onResume reloads the list when the edit screen
     * closes.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public BaseRequest createRequest(String[] keys) {
        String action = keys[0];
        BaseRequest request = null;
        // 随访计划任务模版列表
        if (action.equals(Timeline_GetTaskPlanTemplates.class.getName())) {
            Timeline_GetTaskPlanTemplates req = new Timeline_GetTaskPlanTemplates();
            // currentPage and pageSize come from the paging fields, so the requested page follows
            // pageIndex as it stands when the request is built.
            req.setType(0);
            req.setCurrentPage(this.pageIndex);
            req.setPageSize(this.pageSize);
            request = req;
        } else if (action.equals(Timeline_DelTaskPlanTemplate.class.getName())) {
            long id = CommonUtils.toLong(keys[1], 0);
            request = new Timeline_DelTaskPlanTemplate(id);
        }

        return request;
    }

    @Override
    public void onResponse(BaseRequest req, String[] keys) {
        this.hideLoading();
        if (req == null) {
            return;
        }
        String action = keys[0];
        if (action.equals(Timeline_GetTaskPlanTemplates.class.getName())) {
            Api_TIMELINE_MainTaskPlanEntity_ArrayResp resp = (Api_TIMELINE_MainTaskPlanEntity_ArrayResp) req.getResponse();
            // stopRefresh runs for every template response, including a null one, before the list
            // is merged.
            listView.stopRefresh();
            if (resp != null) {
                this.addEntities(resp.value);
                // For example, 20 items on page 1 move pageIndex to 2. If page 2 then returns 5,
                // pageIndex stays at 2, the next scroll end asks for page 2 again, and addEntities
                // drops the 5 repeats.
                if (resp.value != null && resp.value.size() == pageSize) {
                    pageIndex++;
                }
            }

            // The adapter gets the same entities list each time, even when the response was null
            // and nothing changed.
            adapter.setTemplates(entities);
            if (entities.size() > 0) {
                listView.setVisibility(View.VISIBLE);
                tipView.setVisibility(View.GONE);
            } else {
                listView.setVisibility(View.GONE);
                tipView.setVisibility(View.VISIBLE);
            }
        } else if (action.equals(Timeline_DelTaskPlanTemplate.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp) req.getResponse();
            if (resp != null) {
                if (resp.value) {
                    showToast("模板删除成功");
                    // A successful delete resets paging and reloads from page 1. The loading
                    // dialog shown by DeleteTemplateListener has already closed at the top of
                    // onResponse.
                    pageIndex = 1;
                    pageSize = 20;
                    entityById.clear();
                    entities.clear();
                    this.getContent(Timeline_GetTaskPlanTemplates.class.getName());
                }
            } else if (!CommonUtils.isEmpty(req.getReturnMessage())) {
                showToast(req.getReturnMessage());
            }

        }
    }

    /**
     * 保存模板列表
     *
     * @param forms 模板列表返回值
     */
    private void addEntities(List<Api_TIMELINE_MainTaskPlanEntity> forms) {
        // Null and empty pages add nothing. Among duplicate ids the first one seen is kept, in
        // arrival order.
        if (forms != null && forms.size() > 0) {
            for (Api_TIMELINE_MainTaskPlanEntity template : forms) {
                if (!entityById.containsKey(template.id)) {
                    entityById.put(template.id, template);
                    entities.add(template);
                }
            }
        }
    }

    @Override
    public void onSelect(Api_TIMELINE_MainTaskPlanEntity template) {
        if (template != null) {
            // DeleteTemplateListener matches the chosen label against this same array, so the menu
            // and the listener share it.
            String[] menuList = new String[]{"删除"};
            PopupMenus.showStringMenu(getActivity(), menuList, new DeleteTemplateListener(this, menuList, template));
        }
    }

    @Override
    public void update(Observable observable, Object data) {
        // data must be a String[] with the target class name first and the command second.
        String[] strs = (String[]) (String[]) data;
        String classname = strs[0];
        String command = strs[1];
        if (classname.equals(VisitTemplateFragment.class.getName())) {
            if (command.equals("clearPatientId")) {
                // Posted to the UI thread because Observable calls update on whichever thread
                // notifies. The runnable zeroes patientId here and in the adapter, then finishes
                // the activity.
                this.getActivity().runOnUiThread(new ClearPatientRunnable(this));
            }
        }
    }
}
