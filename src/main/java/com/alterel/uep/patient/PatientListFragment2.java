/*
 * Shows the doctor's patients in five tabs, each with its own list and adapter, with only the tab
 * picked through selectSortType visible. onResume starts LoadPatientsTask and a background
 * PatientLoadTask that fills patientsResp, after which LoadCompleteCallback redraws the current
 * tab on the UI thread. Server calls go through getContent with a request class name as the first
 * key path; createRequest builds the matching request and onResponse branches on the same name to
 * store the result and refresh views. Tabs share patientsResp, labelsResp, selectedLabels and
 * sortType, and the static PatientActivityV2.visible flag makes the cancer or label tab rebuild
 * its adapter after a deletion.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.adapter.LabelPatientAdapter;
import com.alterel.uep.adapter.LetterPatientAdapter;
import com.alterel.uep.adapter.NewAddedPatientAdapter;
import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.adapter.PatientListAdapter3;
import com.alterel.uep.activity.PatientActivityV2;
import com.alterel.uep.activity.PatientDetailTag;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.PurchaseServiceCache;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_DeletePatient;
import com.alterel.uep.client.api.request.Doctor_GetPatientLabels;
import com.alterel.uep.client.api.request.Order_GetPurchaseServices4Dr;
import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlans4Page;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_LableEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceReqData;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData_ArrayResp;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity_ArrayResp;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.CustomListView;
import com.alterel.uep.view.FlowLayout;
import com.alterel.uep.view.ListScrollListener;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class PatientListFragment2 extends BaseFragment implements
        ApiRequestHandler, ListScrollListener {
    /**
     * Patient list written by PatientLoadTask from a background thread; until a load finishes it
     * is null, which the refresh methods treat as having no patients.
     */
    Api_DOCTOR_MyPatientEntity_ArrayResp patientsResp;
    /**
     * Filled from the Doctor_GetPatientLabels response; while it is null, refreshLabelList
     * requests the labels again.
     */
    Api_DOCTOR_PatientLabelEntity_ArrayResp labelsResp;
    ImageView clearSearchButton;
    EditText searchEdit;
    /**
     * Several methods replace these adapters with new instances and reattach them instead of
     * clearing them, while SearchTextWatcher attaches its own adapters without updating these
     * fields.
     */
    PatientListAdapter2 cancerAdapter;
    LetterPatientAdapter letterAdapter;
    PatientListAdapter3 visitPlanAdapter;
    CustomExpandableListView cancerList;
    CustomListView visitPlanList;
    View rootView, labelView, cancerView;
    Button sortLetterButton, sortNewSessionButton, sortCancerButton,
            sortLabelButton, sortVisitPlanButton;
    View visitPlanView;
    FlowLayout labelFlowLayout;
    View searchBar, newSessionView;
    CustomListView newSessionList;
    NewAddedPatientAdapter newSessionAdapter;
    LabelPatientAdapter labelAdapter;
    CustomExpandableListView labelList;
    CustomExpandableListView letterList;

    /**
     * Tab ids for selectSortType; SortTabClickListener and SearchTextWatcher compare against the
     * raw numbers 0 to 4, so these values must stay as they are.
     */
    private final int SORT_LETTER = 0;
    private final int SORT_CANCER = 1;
    private final int SORT_LABEL = 2;
    private final int SORT_NEW_SESSION = 3;
    private final int SORT_VISIT_PLAN = 4;
    /**
     * Starts on the new-session tab, and LoadCompleteCallback re-selects whatever value this holds
     * after each background sync.
     */
    int sortType = SORT_NEW_SESSION;

    private TextView tipsView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        setHasOptionsMenu(true);
        setRequestHandler(this);
        rootView = inflater.inflate(R.layout.fragment_my_patient, container, false);
        // The indicator stays up until LoadCompleteCallback or a server response hides it.
        showLoading();
        initViews();
        return rootView;
    }

    public PatientListFragment2() {
        super();
    }

    /**
     * Must run after rootView is inflated and before the first selectSortType call, because that
     * method dereferences every button and list found here.
     */
    public void initViews() {
        searchBar = rootView.findViewById(R.id.top_searchbar);

        sortLetterButton = (Button) rootView
                .findViewById(R.id.mypatient_sort_letter);
        // One shared listener serves all five tab buttons and tells them apart by view id.
        sortLetterButton.setOnClickListener(sortClickListener);

        sortCancerButton = (Button) rootView
                .findViewById(R.id.mypatient_sort_cancer);
        sortCancerButton.setOnClickListener(sortClickListener);

        sortLabelButton = (Button) rootView
                .findViewById(R.id.mypatient_sort_label);
        sortLabelButton.setOnClickListener(sortClickListener);

        sortNewSessionButton = (Button) rootView
                .findViewById(R.id.mypatient_sort_newsession);
        sortNewSessionButton.setOnClickListener(sortClickListener);

        sortVisitPlanButton = (Button) rootView
                .findViewById(R.id.mypatient_visit_plan);
        sortVisitPlanButton.setOnClickListener(sortClickListener);

        cancerAdapter = new PatientListAdapter2(this);
        cancerList = (CustomExpandableListView) rootView
                .findViewById(R.id.listview2);
        // This fragment is the scroll listener for every list, so reaching the start of any of
        // them reloads all patients through onScrollEnd.
        cancerList.setListener(this);
        cancerList.setAdapter(cancerAdapter);
        cancerView = rootView.findViewById(R.id.listview2_view);
        tipsView = (TextView) rootView.findViewById(R.id.tips_view);

        labelAdapter = new LabelPatientAdapter(this);
        labelList = (CustomExpandableListView) rootView
                .findViewById(R.id.listview3);
        labelList.setAdapter(labelAdapter);
        labelList.setListener(this);

        newSessionView = rootView.findViewById(R.id.listview_ly4);
        newSessionAdapter = new NewAddedPatientAdapter(this);
        newSessionList = (CustomListView) rootView.findViewById(R.id.listview4);
        newSessionList.setAdapter(newSessionAdapter);
        newSessionList.setListener(this);

        visitPlanView = rootView.findViewById(R.id.listview_ly5);
        visitPlanList = (CustomListView) rootView.findViewById(R.id.listview5);
        visitPlanAdapter = new PatientListAdapter3(this);
        visitPlanList.setAdapter(visitPlanAdapter);
        visitPlanList.setListener(this);

        letterAdapter = new LetterPatientAdapter(this);
        letterList = (CustomExpandableListView) rootView.findViewById(R.id.chargeListview);
        letterList.setAdapter(letterAdapter);
        letterList.setListener(this);

        labelView = rootView.findViewById(R.id.mypatientlabelview);
        labelFlowLayout = (FlowLayout) rootView.findViewById(R.id.flowlayout);

        clearSearchButton = (ImageView) rootView
                .findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) rootView.findViewById(R.id.etSearch);
        clearSearchButton.setOnClickListener(new SearchClearListener(this));

        searchEdit.addTextChangedListener(new SearchTextWatcher(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads twice: LoadPatientsTask starts here, and the sync below runs as
        // well.
        loadPatients();

        // Sync patients in the background, then refresh the current tab on the UI thread
        Task.call(new PatientLoadTask(this), Task.BACKGROUND_EXECUTOR)
                .continueWith(new LoadCompleteCallback(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Resets every tab button to its unselected background and hides every container, then shows
     * and refreshes only the chosen tab; a value outside 0 to 4 leaves everything hidden.
     */
    public void selectSortType(int selectedSortType) {
        sortLetterButton.setBackgroundResource(R.drawable.order_unselect_icon);
        sortCancerButton.setBackgroundResource(R.drawable.patient_sortbysickness_icon);
        sortLabelButton.setBackgroundResource(R.drawable.patient_sortbylabel_icon);
        sortNewSessionButton
                .setBackgroundResource(R.drawable.patient_sortbynewadd_icon);
        sortVisitPlanButton.setBackgroundResource(R.drawable.patient_visit_plan_nomal_icon);

        cancerList.setVisibility(View.GONE);
        cancerView.setVisibility(View.GONE);
        labelList.setVisibility(View.GONE);
        letterList.setVisibility(View.GONE);
        newSessionView.setVisibility(View.GONE);
        visitPlanView.setVisibility(View.GONE);
        searchBar.setVisibility(View.GONE);
        labelView.setVisibility(View.GONE);

        // sortType is set before the search box is cleared and before the refresh calls, because
        // both the text watcher fired by setText and refreshLabelList branch on it.
        sortType = selectedSortType;
        if (searchEdit != null)
            searchEdit.setText("");
        switch (selectedSortType) {
            case SORT_LETTER:
                searchBar.setVisibility(View.GONE);
                sortLetterButton.setBackgroundResource(R.drawable.order_selected_icon);
                // Each case calls onRefreshComplete on the list it makes visible before loading
                // that list's data.
                letterList.onRefreshComplete();
                letterList.setVisibility(View.VISIBLE);
                refreshLetterList();
                break;
            case SORT_CANCER:
                searchBar.setVisibility(View.GONE);
                sortCancerButton.setBackgroundResource(R.drawable.patient_sortbysickness_selected_icon);
                cancerList.setVisibility(View.VISIBLE);
                cancerView.setVisibility(View.VISIBLE);
                cancerList.onRefreshComplete();
                refreshCancerList();
                break;
            case SORT_LABEL:
                // Labels are requested on every visit to this tab; the response redraws the tags
                // through showLabelTags.
                getContent(new String[]{Doctor_GetPatientLabels.class
                        .getName()});
                sortLabelButton.setBackgroundResource(R.drawable.patient_sortbylabel_selected_icon);
                labelList.setVisibility(View.VISIBLE);
                labelList.onRefreshComplete();
                labelView.setVisibility(View.VISIBLE);
                refreshLabelList();
                break;
            case SORT_NEW_SESSION:
                sortNewSessionButton
                        .setBackgroundResource(R.drawable.patient_sortbynewadd_selected_icon);
                newSessionView.setVisibility(View.VISIBLE);
                newSessionList.onRefreshComplete();
                refreshNewSessionList();
                break;
            case SORT_VISIT_PLAN:
                visitPlanView.setVisibility(View.VISIBLE);
                sortVisitPlanButton.setBackgroundResource(R.drawable.patient_visit_plan_selected_icon);
                visitPlanList.onRefreshComplete();
                refreshVisitPlanList();
                break;
        }
    }

    /**
     * Gives patientsResp to the cancer adapter and shows tipsView when there are no patients, then
     * expands all groups. If a deletion has set PatientActivityV2.visible, the adapter is rebuilt
     * first and the flag cleared, so only whichever of the cancer and label refreshes runs first
     * sees it.
     */
    public void refreshCancerList() {
        if (patientsResp != null) {
            if (PatientActivityV2.visible) {
                PatientActivityV2.visible = false;
                cancerAdapter = new PatientListAdapter2(this);
                cancerList.setAdapter(cancerAdapter);
            }
            cancerAdapter.setPatients(patientsResp.value);
            if (patientsResp.value != null && patientsResp.value.size() > 0) {
                tipsView.setVisibility(View.GONE);
            } else {
                tipsView.setVisibility(View.VISIBLE);
            }
        } else {
            // Before any data has arrived, an empty adapter replaces the old rows and the tip is
            // shown.
            cancerAdapter = new PatientListAdapter2(this);
            cancerList.setAdapter(cancerAdapter);
            tipsView.setVisibility(View.VISIBLE);
        }
        // Reads groups from whichever adapter is current at this point, fresh or reused.
        for (int i = 0; i < cancerAdapter.groups.size(); i++) {
            cancerList.expandGroup(i);
        }
    }

    /**
     * Data comes from PurchaseServiceCache. Null means it has not been fetched, so
     * Order_GetPurchaseServices4Dr is requested and onResponse fills the list. An empty list
     * clears the adapter.
     */
    public void refreshLetterList() {
        List<Api_ORDER_PurchaseServiceResData> patients = PurchaseServiceCache.getInstance().getPurchaseServices();
        if (patients == null) {
            getContent(new String[]{Order_GetPurchaseServices4Dr.class.getName()});
        } else if (patients != null && patients.size() > 0) {
            letterAdapter.setPatients(patients);
            for (int i = 0; i < letterAdapter.groups.size(); i++) {
                letterList.expandGroup(i);
            }
        } else {
            letterAdapter.setPatients(null);
        }
    }

    /**
     * The switch runs only on the label tab: it wires the expand arrow, requests labels if they
     * are missing and draws the tags. The patient part below runs for any sortType.
     */
    public void refreshLabelList() {
        switch (sortType) {
            case SORT_LABEL:
                final ImageView imageView = (ImageView) rootView
                        .findViewById(R.id.show_more);
                final View expandView = rootView.findViewById(R.id.show_more_view);
                expandView.setOnClickListener(new ExpandArrowListener(this, imageView));
                if (labelsResp == null)
                    getContent(new String[]{Doctor_GetPatientLabels.class
                            .getName()});
                // Tags are drawn now from the current labelsResp, which gives only the manage
                // button while it is null, and are drawn again when the label response arrives.
                showLabelTags();
                break;
        }
        if (patientsResp != null) {
            if (PatientActivityV2.visible) {
                PatientActivityV2.visible = false;
                labelAdapter = new LabelPatientAdapter(this);
                labelList.setAdapter(labelAdapter);
            }
            // Both branches end with a freshly attached label adapter, because
            // filterPatientsByLabel always creates one.
            filterPatientsByLabel();
        } else {
            labelAdapter = new LabelPatientAdapter(this);
            labelList.setAdapter(labelAdapter);
            labelAdapter.setPatients(null);
        }
    }

    /**
     * Shows the size of the list from PatientService.getPatientsSince(20) in the HTML title, with
     * the count inside a red font tag, and hands the list to the adapter; a null response shows 0
     * and clears the adapter.
     */
    public void refreshNewSessionList() {
        TextView titTextView = (TextView) rootView
                .findViewById(R.id.newaddtitle);
        Api_DOCTOR_MyPatientEntity_ArrayResp resp = PatientService.getInstance().getPatientsSince(20);

        if (resp != null) {
            titTextView.setText(Html.fromHtml("最新加入的<font color=\"#FF0000\">"
                    + resp.value.size() + "</font>位患者"));
            newSessionAdapter.setPatients(resp.value);
        } else {
            titTextView.setText(Html.fromHtml("最新加入的<font color=\"#FF0000\">"
                    + "0" + "</font>位患者"));
            newSessionAdapter.setPatients(null);
        }
    }

    /**
     * Only the title is set here. The list keeps its old rows until the
     * Timeline_GetSubTaskPlans4Page response arrives in onResponse.
     */
    public void refreshVisitPlanList() {
        TextView titTextView = (TextView) rootView
                .findViewById(R.id.visit_title);
        String title = "近期随访患者";
        titTextView.setText(Html.fromHtml(title));
        getContent(new String[]{Timeline_GetSubTaskPlans4Page.class
                .getName()});
    }

    /**
     * Called on resume, when a list is pulled at its start, and after a successful deletion.
     */
    public synchronized void loadPatients() {
        new LoadPatientsTask(this).execute();
    }

    final void openPatientDetail() {
        Intent intent = new Intent(getActivity(), PatientDetailTag.class);
        startActivity(intent);
    }

    /**
     * Only start == true reloads, showing the loading indicator first; reaching the other end does
     * nothing.
     */
    @Override
    public boolean onScrollEnd(AbsListView absListView, boolean start) {
        if (start) {
            showLoading();
            loadPatients();
        }
        return false;
    }

    @Override
    public void onScroll(AbsListView absListView, int i, int i1, int i2) {

    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int i) {

    }

    @Override
    public boolean canLoadMore() {
        return false;
    }

    /**
     * A field initialiser runs during construction, before onCreateView, so this listener already
     * exists when initViews attaches it.
     */
    View.OnClickListener sortClickListener = new SortTabClickListener(this);

    /**
     * Keeps patients whose labels cover the whole selection by counting how many of their label
     * names are in selectedLabels. Example: with selection {A, B}, a patient labelled [A, C]
     * counts 1, which is less than 2, and is dropped, while [A, B, C] counts 2 and is kept. A name
     * repeated on one patient is counted each time, so [A, A] also reaches 2.
     */
    public void filterPatientsByLabel() {
        List<Api_DOCTOR_MyPatientEntity> filterPatients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
        if (patientsResp != null) {
            List<Api_DOCTOR_MyPatientEntity> allPatients = patientsResp.value;
            for (int i = 0; i < allPatients.size(); i++) {
                // Patients whose label list is null never reach filterPatients.
                if (allPatients.get(i).label != null) {
                    int matchedCount = 0;
                    for (Api_DOCTOR_LableEntity lableEntity : allPatients.get(i).label) {
                        if (selectedLabels.containsKey(lableEntity.labelName))
                            matchedCount++;
                    }
                    if (matchedCount >= selectedLabels.size())
                        filterPatients.add(allPatients.get(i));
                }
            }
        }
        labelAdapter = new LabelPatientAdapter(this);
        labelList.setAdapter(labelAdapter);
        // With an empty selection the loop above would still drop patients with a null label list,
        // so the unfiltered list is shown instead.
        if (selectedLabels.size() == 0) {
            if (patientsResp != null) {
                labelAdapter.setPatients(patientsResp.value);
            }
        } else {
            labelAdapter.setPatients(filterPatients);
        }
        for (int i = 0; i < labelAdapter.groups.size(); i++) {
            labelList.expandGroup(i);
        }
    }

    /**
     * Selected label names mapped to the tag view currently drawn for each; showLabelTags replaces
     * this map and fills in the views.
     */
    Map<String, View> selectedLabels = new HashMap<String, View>();

    /**
     * Rebuilds the tag strip. It removes every child, prunes the selection, then inflates one tag
     * per label, blue if selected and gray otherwise, and ends with a manage button. The margins
     * are raw pixel values, not dp.
     */
    public void showLabelTags() {
        if (labelFlowLayout != null) {
            labelFlowLayout.removeAllViews();
            ViewGroup.MarginLayoutParams layoutParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.leftMargin = 10;
            layoutParams.rightMargin = 20;
            layoutParams.topMargin = 5;
            layoutParams.bottomMargin = 20;
            List<Api_DOCTOR_PatientLabelEntity> dataSource = null;
            if (labelsResp != null && labelsResp.value != null) {
                dataSource = labelsResp.value;
                // Drops selections whose label no longer exists on the server. If none survive,
                // the selection becomes empty.
                Map<String, View> labelStrings = new HashMap<String, View>();
                for (String x : selectedLabels.keySet()) {
                    boolean contain = false;
                    Iterator<Api_DOCTOR_PatientLabelEntity> iterator = labelsResp.value
                            .iterator();
                    while (iterator.hasNext()) {
                        if (x.equals(iterator.next().labelName)) {
                            contain = true;
                            break;
                        }
                    }
                    if (contain) {
                        labelStrings.put(x, null);
                    }
                }
                selectedLabels = labelStrings;
            } else
                dataSource = null;

            if (dataSource != null && dataSource.size() > 0) {

                for (Api_DOCTOR_PatientLabelEntity name : dataSource) {
                    View view = getActivity().getLayoutInflater().inflate(
                            R.layout.tag_btn_view, null);
                    TextView child = (TextView) view.findViewById(R.id.tag_name);
                    // A selected tag carries its label entity as its view tag, and its entry is
                    // pointed at this new view, replacing the null placed during pruning.
                    if (selectedLabels.containsKey(name.labelName)) {
                        child.setTag(name);
                        child.setBackgroundResource(R.drawable.tag_bg_sblue);
                        selectedLabels.put(name.labelName, child);
                    } else {
                        child.setBackgroundResource(R.drawable.tag_bg_gray);
                    }
                    child.setText(name.labelName);
                    child.setOnClickListener(new TagClickListener(this, child, name));
                    labelFlowLayout.addView(view, layoutParams);
                }
            }

            // The manage button is appended whenever the strip exists, even with no labels, and is
            // always the last child.
            TextView otherView = new TextView(
                    getActivity());
            otherView.setText("");
            otherView.setBackgroundResource(R.drawable.tag_manage_btn);
            otherView.setOnClickListener(new ForwardingClickListener(this));
            labelFlowLayout.addView(otherView, layoutParams);
        }
    }

    /**
     * The delete item uses id 1, so onContextItemSelected treats any positive id other than this
     * one as delete.
     */
    private final int CANCEL_MENU_ID = 10000001;
    /**
     * Id read from the long-pressed view's tag; 0 means no patient, and deletion is skipped.
     */
    private long selectedPatientId = 0;

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v,
                                    ContextMenu.ContextMenuInfo menuInfo) {
        selectedPatientId = 0;
        // The view's tag must be a Long: any other type throws ClassCastException, and a null tag
        // throws NullPointerException on unboxing.
        selectedPatientId = (Long) v.getTag();
        menu.add(0, 1, Menu.NONE, "删除");
        menu.add(Menu.NONE, CANCEL_MENU_ID, Menu.NONE, "取消");
        super.onCreateContextMenu(menu, v, menuInfo);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() > 0 && item.getItemId() != CANCEL_MENU_ID
                && selectedPatientId > 0) {
            // The id travels as text in the second key path, which createRequest and onResponse
            // both parse back with CommonUtils.toLong.
            getContent(Doctor_DeletePatient.class.getName(), ""
                    + selectedPatientId);
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Builds the request named by keyPaths[0], or returns null for an unknown name. Both paged
     * requests ask for page 1 with 20 rows.
     */
    @Override
    public BaseRequest createRequest(String[] keyPaths) {
        BaseRequest req = null;
        if (keyPaths[0].equals(Doctor_GetPatientLabels.class.getName())) {
            req = new Doctor_GetPatientLabels();
        } else if (keyPaths[0].equals(Doctor_DeletePatient.class.getName())) {
            req = new Doctor_DeletePatient(CommonUtils.toLong(keyPaths[1], 0));
        } else if (keyPaths[0].equals(Order_GetPurchaseServices4Dr.class.getName())) {
            Order_GetPurchaseServices4Dr purchaseservice = new Order_GetPurchaseServices4Dr();
            Api_ORDER_PurchaseServiceReqData requestData = new Api_ORDER_PurchaseServiceReqData();
            requestData.currentPage = 1;
            requestData.pageSize = 20;
            purchaseservice.setPurchaseServiceReq(requestData);
            req = purchaseservice;
        } else if (keyPaths[0]
                .equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
            Calendar currCalendar = Calendar.getInstance();
            int currMonth = currCalendar.get(Calendar.MONTH);

            Timeline_GetSubTaskPlans4Page temp = new Timeline_GetSubTaskPlans4Page();
            req = temp;
            temp.setCurrentPage(1);
            temp.setPageSize(20);
            // The two values from getRecentRangeMillis become the start and end of the task-date
            // filter.
            Long[] dRange = CacheDateUtils.getRecentRangeMillis();
            temp.setTaskDateStart(dRange[0]);
            temp.setTaskDateEnd(dRange[1]);
        }
        return req;
    }

    @Override
    public void onResponse(BaseRequest request, String[] keyPaths) {
        // The loading indicator is hidden for every response before dispatching, even when request
        // is null.
        hideLoading();
        if (request != null) {
            if (keyPaths[0].equals(Doctor_GetPatientLabels.class.getName())) {
                // A null response leaves labelsResp null, so the redraw shows only the manage
                // button and keeps the current selection.
                labelsResp = (Api_DOCTOR_PatientLabelEntity_ArrayResp) request.getResponse();
                showLabelTags();
            } else if (keyPaths[0].equals(Doctor_DeletePatient.class.getName())) {
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) { // 删除成功
                    // After a successful delete, setting visible makes the next cancer or label
                    // refresh rebuild its adapter. Then the patient is removed from
                    // LocalDataStore, patients reload, and the session update time is set to 0.
                    PatientActivityV2.visible = true;
                    LocalDataStore.getInstance().removePatient(CommonUtils.toLong(keyPaths[1], 0));
                    loadPatients();
                    SessionManager.getInstance().setUpdateTime(0L);

                } else
                    showToast("删除患者失败");

            } else if (keyPaths[0].equals(Order_GetPurchaseServices4Dr.class.getName())) {
                Api_ORDER_PurchaseServiceResData_ArrayResp purchaseArrrayResp = (Api_ORDER_PurchaseServiceResData_ArrayResp) request.getResponse();
                if (purchaseArrrayResp != null && purchaseArrrayResp.value != null) {
                    letterAdapter.setPatients(purchaseArrrayResp.value);
                    for (int i = 0; i < letterAdapter.groups.size(); i++) {
                        letterList.expandGroup(i);
                    }
                } else {
                    letterAdapter.setPatients(null);
                }

            } else if (keyPaths[0]
                    .equals(Timeline_GetSubTaskPlans4Page.class.getName())) {
                visitPlanList.onRefreshComplete();
                // A null plans response leaves the previous rows in place, while an empty value
                // list clears them.
                Api_TIMELINE_TaskPlanDetailEntity_ArrayResp plans = (Api_TIMELINE_TaskPlanDetailEntity_ArrayResp) request
                        .getResponse();
                if (plans != null) {
                    List<Api_DOCTOR_MyPatientEntity> planPatients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
                    Map<Long, Api_TIMELINE_TaskPlanDetailEntity> recent = new HashMap<Long, Api_TIMELINE_TaskPlanDetailEntity>();
                    Map<Long, Long> planTimes = new HashMap<Long, Long>();
                    if (plans.value != null && plans.value.size() > 0) {
                        long todayMillions = System.currentTimeMillis();
                        // Keep, per patient, the plan time closest to now
                        for (Api_TIMELINE_TaskPlanDetailEntity p : plans.value) {
                            // recent keeps the first plan seen for each patient as its key holder;
                            // only planTimes is updated by later plans.
                            if (!recent.containsKey(p.relatedUserId)) {
                                recent.put(p.relatedUserId, p);
                                planTimes.put(p.relatedUserId,
                                        p.taskExecTime);
                            } else {
                                long recentMillions = planTimes
                                        .get(p.relatedUserId);
                                // Example with now = 100: plans at 90 and then 130 keep 90
                                // (distance 10 against 30). A tie keeps the earlier one because
                                // the comparison is strict.
                                if (Math.abs(recentMillions - todayMillions) > Math
                                        .abs(p.taskExecTime
                                                - todayMillions)) {
                                    planTimes.put(p.relatedUserId,
                                            p.taskExecTime);
                                }
                            }
                        }
                        if (recent.size() > 0) {
                            // Rows follow HashMap key order, not plan time.
                            for (Long l : recent.keySet()) {
                                Api_TIMELINE_TaskPlanDetailEntity p = recent
                                        .get(l);
                                Api_DOCTOR_MyPatientEntity myPatient = PatientService
                                        .getInstance()
                                        .getMyPatient(l);
                                // modifiedTime is overwritten with the chosen plan time;
                                // patients not in the cache are skipped.
                                if (myPatient != null) {
                                    myPatient.modifiedTime = planTimes.get(p.relatedUserId);
                                    planPatients.add(myPatient);
                                }
                            }
                        }
                    }
                    visitPlanAdapter.setPatients(planPatients);
                }
            }
        }
    }

}
