/*
 * Lets a user build a follow-up plan as an ordered list of entries, then save it as a template and
 * send it to patients. Entry types are 0, 1 and 2, each shown as an inflated cell. Each entry
 * entity maps to its cell view in detailViews. The map's insertion order is the display order and
 * sets each entry's taskTime. A new plan starts with one blank type-0 entry, while an existing one
 * is fetched with Timeline_GetSubTaskPlansById. The send flow chains adding the template, choosing
 * patients, choosing a start date, and then an update or assign request. Network work passes
 * through taskWorking, which builds the request for a class name, and taskComplete, which handles
 * the reply for the same name.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import bolts.Task;

import com.alterel.common.view.pickerview.OptionPicker;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Timeline_AddTaskPlanTemplate;
import com.alterel.uep.client.api.request.Timeline_AddTemplateTask2User;
import com.alterel.uep.client.api.request.Timeline_GetSubTaskPlansById;
import com.alterel.uep.client.api.request.Timeline_UpdateTaskPlanTemplate;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_CreateTaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_CreateTaskPlanDetail;
import com.alterel.uep.client.api.resp.Api_TIMELINE_CreateTaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskContentEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.patient.VisitTemplateFragment;
import com.alterel.uep.service.UpdateNotifier;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SoftKeyboardResizer;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;

/**
 * Registered through setAsyncListener in onCreate. Every branch of taskWorking and taskComplete
 * keys on tasks[0] being a request class name, the same strings this activity passes to
 * getContent.
 */
public class VisitPlanEditActivity extends BaseActivity implements TaskListener{

    LinearLayout planViewContainer;
    EditText planNameEdit;
    Button addButton;
    Button createButton;

    long taskPlanId;
    Api_TIMELINE_TaskPlanEntity taskPlan ;
    /**
     * A LinkedHashMap keeps entries in insertion order. refreshDetailViews relies on that order to
     * number the cells and write taskTime, so insertion order is the plan order.
     */
    Map<Api_TIMELINE_TaskPlanDetailEntity, View> detailViews = new LinkedHashMap<>();
    Gson gson = new Gson();
    /**
     * Taken from the launching intent. When positive, it seeds patientIds so the patient picker is
     * skipped.
     */
    private long patientId;
    private long[] patientIds;
    /**
     * onActivityResult dispatches on these request codes, so they must stay distinct from one
     * another.
     */
    private int patientSelectRequestCode = 10001;
    int startDateRequestCode = 1002;
    int questionnaireRequestCode = 1003;
    int fileRequestCode = 1004;
    /**
     * The entry that questionnaire and file results are appended to in onActivityResult. While it
     * is null, those results are ignored.
     */
    Api_TIMELINE_TaskPlanDetailEntity currentDetail;
    /**
     * When this equals "editPlan", the screen saves changes to an existing plan. It locks the plan
     * name and locks entries whose taskStatus is above zero. Any other value sends the plan
     * instead.
     */
    String actionType;

    /**
     * Read by updateTopbarRight to choose between the edit button and the cancel button on the
     * right of the top bar.
     */
    boolean editMode = false;
    /**
     * Hint text for the reminder-content field, keyed by entry type. A type with no entry yields
     * null, which leaves the field without a hint.
     */
    Map<Integer, String> remandHints = new HashMap<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visit_paln_edit);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            SoftKeyboardResizer.attach(this);
        }

        // The async listener is set before initViews, because initViews may call getContent right
        // away for an existing plan.
        setAsyncListener(this);
        initTaskWorker();
        initViews();
    }

    public void initViews(){
        // All extras default to 0 or null. A taskPlanId of 0 is what marks a brand-new plan.
        taskPlanId = getIntent().getLongExtra("taskPlanId", 0);
        patientId = getIntent().getLongExtra("patientId", 0);
        actionType = getIntent().getStringExtra("actionType");

        // A single patient passed in becomes a one-element patientIds array. navigateNext then
        // goes straight to choosing the start date.
        if(patientId > 0){
            patientIds = new long[]{patientId};
        }

        setTopbarTitle(R.string.title_add_plan, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new VisitPlanEditBackListener(this));

        planViewContainer = (LinearLayout)findViewById(R.id.plan_view);
        planNameEdit = (EditText)findViewById(R.id.plan_name);
        addButton = (Button)findViewById(R.id.btn_add);
        addButton.setOnClickListener(new PlanTypeClickListener(this));
        createButton = (Button)findViewById(R.id.bt_create);
        createButton.setOnClickListener(new PlanSaveClickListener(this));

        // A new plan opens with one blank type-0 entry. An existing plan is loaded asynchronously,
        // and taskComplete removes the progress dialog shown here.
        if(taskPlanId == 0) {
            addDetail(0);
        }else{
            // In "editPlan" mode the button saves and the name cannot be changed. Otherwise the
            // button sends the loaded plan, and the top bar gets the edit/cancel toggle.
            if("editPlan".equals(actionType)) {
                createButton.setText("保存");
                planNameEdit.setEnabled(false);
                setTopbarTitle("修改方案", null);
            }else{
                createButton.setText("发送");
                updateTopbarRight();
            }

            showProgressDlg();
            getContent(Timeline_GetSubTaskPlansById.class.getName());
        }
    }

    private void initTaskWorker(){
        // The callable runs on the bolts background executor. continueWith then hands the finished
        // task, whether it succeeded or failed, to the continuation on the UI thread.
        Task.call(new PlaceholderLoadCallable(this), Task.BACKGROUND_EXECUTOR).continueWith(new PlanRefreshContinuation(this), Task.UI_THREAD_EXECUTOR);
    }

    /**
     * Stops at the first entry that breaks a rule, shows a toast for it and returns false. The
     * messages use taskTime, which refreshDetailViews assigns. Type 0 needs a reminder setting,
     * needs an interval when it is not the first entry, and needs non-empty text. Types 1 and 2
     * need at least one content item. Type 1 needs an interval after the first entry. Type 2
     * always needs an interval and a cycle count above zero.
     */
    final boolean validateDetails(){

        if(detailViews == null) return true;

        if(detailViews == null || detailViews.size() <= 0){
            showToast("请添加随访");
            return false;
        }

        for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : detailViews.keySet()){
            // 纯提醒
            if(detailEntity.type == 0){
                if(CommonUtils.isEmpty(detailEntity.taskRemindStr)){
                    showToast("请设置第"+detailEntity.taskTime+"次提醒时间");
                    return false;
                }
                if(detailEntity.taskTime > 1 && CommonUtils.isEmpty(detailEntity.taskIntervalStr)){
                    showToast("请设置第"+detailEntity.taskTime+"次间隔时间");
                    return false;
                }

                // Iterates without a null check. This depends on saveContentFromViews having given
                // every entry a content list.
                for (Api_TIMELINE_TaskContentEntity taskContentEntity : detailEntity.taskContentEntities){
                    if("content".equals(taskContentEntity.key) && CommonUtils.isEmpty(taskContentEntity.value)){
                        showToast("请填写提醒内容");
                        return false;
                    }
                }
            }else if(detailEntity.type == 1 || detailEntity.type == 2) {

                // More than one item means at least one file or questionnaire is attached, so the
                // text may stay empty. For example, empty text plus one file passes. A single
                // empty "content" item fails, and so does an empty list.
                if(detailEntity.taskContentEntities != null && detailEntity.taskContentEntities.size() > 1) {

                }else if(detailEntity.taskContentEntities.size() == 1 ){
                    if("content".equals(detailEntity.taskContentEntities.get(0).key)  && CommonUtils.isEmpty(detailEntity.taskContentEntities.get(0).value)){
                        showToast("请添加随访资料/或提醒内容");
                        return false;
                    }
                }else{
                    showToast("请添加随访资料/或提醒内容");
                    return false;
                }

                // Only the first entry can go without an interval for type 1. Its timing comes
                // from the start date chosen in SelectStartTimeActivity.
                if(detailEntity.type == 1 && detailEntity.taskTime > 1 && CommonUtils.isEmpty(detailEntity.taskIntervalStr)){
                    showToast("请设置第"+detailEntity.taskTime+"次间隔时间");
                    return false;
                }

                if(detailEntity.type == 2 && CommonUtils.isEmpty(detailEntity.taskIntervalStr)){
                    showToast("请设置间隔时间");
                    return false;
                }

                if(detailEntity.type == 2 && detailEntity.cycleTotalCount <= 0){
                    showToast("请设置循环次数");
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Shows an edit button when editMode is false and a cancel button when it is true, each with
     * its own listener.
     */
    final void updateTopbarRight(){
        if(!editMode){
            setTopbarRightbtn(0, R.string.edit, new EditModeClickListener(this));
        }else {
            setTopbarRightbtn(0, R.string.cancel, new DisableSendClickListener(this));
        }
    }

    /**
     * Text typed into the cells is saved first. refreshDetailViews writes each entity's stored
     * text back into its EditText, so unsaved typing would otherwise be overwritten. If a plan is
     * already loaded, the new entry is also appended to taskPlan's list, so update and assign
     * requests include it.
     */
    void addDetail(int type){
        saveContentFromViews();
        Api_TIMELINE_TaskPlanDetailEntity taskPlanDetailEntity = new Api_TIMELINE_TaskPlanDetailEntity();

        if(type == 0) {
            taskPlanDetailEntity.type = 0;
        }else if(type == 1){
            taskPlanDetailEntity.type = 1;
        }else if(type == 2){
            taskPlanDetailEntity.type = 2;
        }

        View planView = getLayoutInflater().inflate(R.layout.template_visit_plan_cell, null);
        detailViews.put(taskPlanDetailEntity, planView);
        if(taskPlan != null) {
            if(taskPlan.taskContentEntities == null){
                List<Api_TIMELINE_TaskPlanDetailEntity> taskPlanDetailEntities = new ArrayList<>();
                taskPlan.taskContentEntities = taskPlanDetailEntities;
                taskPlan.taskContentEntities.add(taskPlanDetailEntity);
            }else {
                taskPlan.taskContentEntities.add(taskPlanDetailEntity);
            }
        }

        refreshDetailViews();
    }

    /**
     * Used while loading an existing plan. Each call rebuilds the whole list, so loading n entries
     * runs refreshDetailViews n times.
     */
    private void addDetailView(Api_TIMELINE_TaskPlanDetailEntity taskPlanDetailEntity){
        saveContentFromViews();
        View planView = getLayoutInflater().inflate(R.layout.template_visit_plan_cell, null);
        detailViews.put(taskPlanDetailEntity, planView);
        refreshDetailViews();
    }

    /**
     * Clears the container and re-adds every cell in map order, renumbering taskTime from 1. For
     * example, removing the second of three entries makes the old third entry number 2. The same
     * View objects are reused, so each listener is re-attached on every pass.
     */
    final void refreshDetailViews(){

        planViewContainer.removeAllViews();

        int seq = 1;
        for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : detailViews.keySet()){

            View planView = detailViews.get(detailEntity);

            TextView title = (TextView)planView.findViewById(R.id.plan_seq);
            title.setText("第"+seq+"次随访追踪");
            detailEntity.taskTime = seq;

            TextView taskStatus = (TextView)planView.findViewById(R.id.task_status);
            Button deleteButton = (Button)planView.findViewById(R.id.bt_del);
            deleteButton.setOnClickListener(new PlanContentDeleteListener(this, detailEntity, planView));

            // 循环随访时隐藏添加按钮
            if(detailEntity.type == 2){
                addButton.setVisibility(View.GONE);
            }

            // <!-- 设定时间【用于显示距离上次的天数】-->
            TextView plan_date = (TextView)planView.findViewById(R.id.plan_date);
            // The interval is JSON holding one unit key, checked as day first, then week, then
            // month. For example, {"week":2} gives a two-week label. Gson parses numbers in a Map
            // as Double, so CommonUtils.toInt converts them, falling back to 0.
            if(!CommonUtils.isEmpty(detailEntity.taskIntervalStr)) {
                Map<String, Object> interval = gson.fromJson(detailEntity.taskIntervalStr, Map.class);
                if (interval != null) {
                    if (interval.containsKey("day")) {
                        int day = CommonUtils.toInt(interval.get("day"), 0);
                        plan_date.setText("距离上次"+day+"天");
                    } else if (interval.containsKey("week")) {
                        int week = CommonUtils.toInt(interval.get("week"), 0);
                        plan_date.setText("距离上次"+week+"周");
                    } else if (interval.containsKey("month")) {
                        int month = CommonUtils.toInt(interval.get("month"), 0);
                        plan_date.setText("距离上次"+month+"月");
                    }
                }
            }

            // The first entry of type 0 or 1 shows its start date rather than an interval. The
            // date stays hidden until a start date has been set, and it is disabled once it has
            // been.
            if(detailEntity.taskTime == 1 && (detailEntity.type == 0 || detailEntity.type == 1)){

                if(detailEntity.taskExecTime > 0){
                    plan_date.setText(CacheDateUtils.formatDate(detailEntity.taskExecTime));
                    plan_date.setEnabled(false);
                }else{
                    plan_date.setVisibility(View.GONE);
                }
            }

            // The date view is clickable for every entry. The listener decides what picker to
            // open, and for the first entry the view may be hidden or disabled above.
            plan_date.setOnClickListener(new PlanContentEditClickListener(this, detailEntity));

            View type1View = planView.findViewById(R.id.visit_type1);
            View type2View = planView.findViewById(R.id.visit_type2);


            TextView plan_remand = (TextView)planView.findViewById(R.id.plan_remand);
            EditText plan_remand_content = (EditText)planView.findViewById(R.id.plan_remand_content);
            Switch patientSwitchBtn = (Switch)planView.findViewById(R.id.patient_switch_btn);
            TextView addTV = (TextView)planView.findViewById(R.id.type2_add_file);
            TextView cycleButton = (TextView)planView.findViewById(R.id.type2_cyle_count);

            plan_remand_content.setHint(remandHints.get(detailEntity.type));

            if (detailEntity.type == 0) {
                type1View.setVisibility(View.VISIBLE);
                type2View.setVisibility(View.GONE);
                // <!-- 设定提醒时间 -->
                if(!CommonUtils.isEmpty(detailEntity.taskRemindStr)) {
                    Map<String, Object> interval = gson.fromJson(detailEntity.taskRemindStr, Map.class);
                    if (interval != null && interval.containsKey("day")) {
                        int day = CommonUtils.toInt(interval.get("day"), 0);
                        plan_remand.setText("提前"+day+"天提醒");
                    }
                }
                plan_remand.setOnClickListener(new VisitPlanEditClickListener(this, detailEntity));

                // An isNeedConfirm of 0 leaves the switch off. Any other value turns it on.
                if(detailEntity.isNeedConfirm == 0){
                    patientSwitchBtn.setChecked(false);
                } else {
                    patientSwitchBtn.setChecked(true);
                }

                patientSwitchBtn.setOnCheckedChangeListener(new TaskPlanConfirmCheckListener(this, detailEntity));

                // Only items keyed "content" hold the reminder text. Other items are attachments,
                // which type 0 does not display.
                if(detailEntity.taskContentEntities != null) {
                    for (Api_TIMELINE_TaskContentEntity taskContentEntity : detailEntity.taskContentEntities) {
                        if ("content".equals(taskContentEntity.key)) {
                            plan_remand_content.setText(taskContentEntity.value);
                        }
                    }
                }

            } else if(detailEntity.type == 1 || detailEntity.type == 2) {
                type1View.setVisibility(View.GONE);
                type2View.setVisibility(View.VISIBLE);

                LinearLayout fileContainer = (LinearLayout) planView.findViewById(R.id.visit_file_view);

                if(detailEntity.taskContentEntities != null) {
                    for (Api_TIMELINE_TaskContentEntity taskContentEntity : detailEntity.taskContentEntities) {
                        if ("content".equals(taskContentEntity.key)) {
                            plan_remand_content.setText(taskContentEntity.value);
                        }
                    }
                }

                if(detailEntity.taskContentEntities != null) {
                    // The entry's taskStatus is passed along so that renderFiles can hide delete
                    // buttons on locked entries.
                    renderFiles(detailEntity.taskContentEntities, fileContainer, detailEntity.taskStatus);
                }

                addTV.setOnClickListener(new VisitPlanEditAddMenuListener(this, detailEntity));

                if(detailEntity.type == 2) {
                    cycleButton.setVisibility(View.VISIBLE);
                    // The count label is set only when isCycle is 1. Otherwise the cell keeps the
                    // text from its layout.
                    if(detailEntity.isCycle == 1) {
                        cycleButton.setText("循环" + detailEntity.cycleTotalCount +"次");
                    }

                    cycleButton.setOnClickListener(new PlanTimeClickListener(this, cycleButton, detailEntity));
                }else {
                    cycleButton.setVisibility(View.GONE);
                }

            }

            // In edit mode, an entry that has already been acted on (status above zero) is locked.
            // Statuses 1 and 2 get a green label and 3 and 4 a red one. Any other positive status
            // still locks the cell, but keeps the label's layout text.
            if("editPlan".equals(actionType) && detailEntity.taskStatus > 0) {

                taskStatus.setVisibility(View.VISIBLE);
                if(detailEntity.taskStatus == 1){
                    taskStatus.setText("(已发送)");
                    taskStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
                }else if (detailEntity.taskStatus == 2){
                    taskStatus.setText("(已完成)");
                    taskStatus.setTextColor(getResources().getColor(R.color.green_text_4DA68A));
                }else if (detailEntity.taskStatus == 3){
                    taskStatus.setText("(已过期)");
                    taskStatus.setTextColor(getResources().getColor(R.color.red_text_CB575C));
                }else if (detailEntity.taskStatus == 4){
                    taskStatus.setText("(已取消)");
                    taskStatus.setTextColor(getResources().getColor(R.color.red_text_CB575C));
                }

                deleteButton.setVisibility(View.GONE);
                plan_date.setEnabled(false);
                plan_remand.setEnabled(false);
                plan_remand_content.setEnabled(false);
                patientSwitchBtn.setEnabled(false);
                addTV.setEnabled(false);
                cycleButton.setEnabled(false);
            }

            planViewContainer.addView(planView);

            seq++;
        }
    }

    /**
     * Redraws the attachment rows of one entry, skipping the "content" text item. Each item's
     * value is the JSON built in onActivityResult, with id, name and type. contentType 15 is
     * labelled as a questionnaire and 16 as a file. The delete listener gets both the list and the
     * item so it can remove one from the other.
     */
    private void renderFiles(List<Api_TIMELINE_TaskContentEntity> taskContentEntities, LinearLayout fileContainer, int taskStatus){

        fileContainer.removeAllViews();
        if(taskContentEntities != null && taskContentEntities.size() > 0){
            for(Api_TIMELINE_TaskContentEntity taskContentEntity : taskContentEntities){
                if(!"content".equals(taskContentEntity.key)){

                    View fileView =getLayoutInflater().inflate(R.layout.cell_visit_plan_file, null);
                    fileContainer.addView(fileView);

                    ImageView deleteButton = (ImageView) fileView.findViewById(R.id.file_delete);
                    if("editPlan".equals(actionType) && taskStatus > 0) {
                        deleteButton.setVisibility(View.INVISIBLE);
                    }
                    deleteButton.setOnClickListener(new PlanContentRemoveListener(this, fileContainer, fileView, taskContentEntities, taskContentEntity));
                    Map value = gson.fromJson(taskContentEntity.value, Map.class);

                    TextView fileTitle = (TextView) fileView.findViewById(R.id.file_name);
                    // Concatenating with an empty string turns a missing "name" key into the text
                    // "null" instead of throwing an exception.
                    fileTitle.setText(value.get("name")+"");

                    TextView fileType = (TextView) fileView.findViewById(R.id.file_type);
                    if(15 == taskContentEntity.contentType){
                        fileType.setText("(问卷)");
                    }else if(16 == taskContentEntity.contentType){
                        fileType.setText("(资料)");
                    }

                }
            }
        }
    }

    /**
     * Copies each cell's EditText into the entry's "content" item. It creates the list, or appends
     * a "content" item, when none exists. Afterwards every entry has a non-null list with at least
     * one "content" item, and the validation and request building depend on this.
     */
    final void saveContentFromViews(){

        for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : detailViews.keySet()){
            View planView = detailViews.get(detailEntity);
            EditText plan_remand_content = (EditText)planView.findViewById(R.id.plan_remand_content);

            if(detailEntity.taskContentEntities == null || detailEntity.taskContentEntities.size() <= 0){
                detailEntity.taskContentEntities = new ArrayList<>();
                detailEntity.taskContentEntities.add(syncContent(plan_remand_content, null));
            }else if(detailEntity.taskContentEntities != null && detailEntity.taskContentEntities.size() > 0) {
               boolean syncFlag = false;
               for (Api_TIMELINE_TaskContentEntity taskContentEntity : detailEntity.taskContentEntities){
                   if("content".equals(taskContentEntity.key)){
                       syncFlag = true;
                       syncContent(plan_remand_content, taskContentEntity);
                   }
               }
               if(!syncFlag){
                   detailEntity.taskContentEntities.add(syncContent(plan_remand_content, null));
               }
            }
        }

    }

    /**
     * Fills the key and value only when the view is the reminder-content field. Any other view
     * gives back the entity unchanged, or a blank new one when null was passed.
     */
    private Api_TIMELINE_TaskContentEntity syncContent(EditText editView, Api_TIMELINE_TaskContentEntity entity){
        if(entity == null){
            entity = new Api_TIMELINE_TaskContentEntity();
        }
        if(editView.getId() == R.id.plan_remand_content){
            entity.key = "content";
            entity.value = editView.getText().toString();
        }
        return entity;
    }

    /**
     * Offers 1 to 7 days, where index i means i+1 days. A stored {"day":3} preselects index 2,
     * which is 3 days. With no stored reminder, index 2 is preselected. The choice is handled by
     * RemindPickerListener.
     */
    public void showRemindPicker(View planView, Api_TIMELINE_TaskPlanDetailEntity taskPlanDetailEntity){
        hideSoftInput(planNameEdit);
        final ArrayList<String> dataList = new ArrayList<String>();
        for(int i = 1; i<=7; i++) {
            dataList.add("提前"+i+"天");
        }

        ArrayList<ArrayList<String>> linkageList = new ArrayList<>();
        ArrayList<String> linkageOne = new ArrayList<>();
        linkageOne.add("日");
        linkageOne.add("周");
        linkageOne.add("月");
        linkageList.add(linkageOne);
        OptionPicker picker = new OptionPicker(this);
        picker.setPicker(dataList);
        picker.setCyclic(false);
        picker.setTitle("选择提醒日期");

        if(!CommonUtils.isEmpty(taskPlanDetailEntity.taskRemindStr)) {
            Map<String, Object> interval = gson.fromJson(taskPlanDetailEntity.taskRemindStr, Map.class);
            if (interval != null && interval.containsKey("day")) {
                int day = CommonUtils.toInt(interval.get("day"), 0);
                if(day > 1) day = day-1;
                else day = 2;
                picker.setSelectOptions(day);

            }
        }else{
            picker.setSelectOptions(2);
        }
        picker.setOnOptionsSelectListener(new RemindPickerListener(this, planView, dataList, taskPlanDetailEntity));
        picker.show();
    }

    /**
     * Two columns are offered: a number from 1 to 100 and a unit of day, week or month. A stored
     * value of N greater than 1 preselects index N-1 in the unit's column. For example, {"week":3}
     * selects (2, 1). With nothing stored, (1, 1) is preselected, which is 2 weeks.
     * IntervalPickerListener receives both lists to turn the indexes back into values.
     */
    public void showIntervalPicker(View planView, Api_TIMELINE_TaskPlanDetailEntity taskPlanDetail){
        hideSoftInput(planNameEdit);
        final ArrayList<String> numList = new ArrayList<String>();
        for(int i = 1; i<=100; i++) {
            numList.add(i+"");
        }

        ArrayList<ArrayList<String>> linkageList = new ArrayList<>();
        ArrayList<String> linkageOne = new ArrayList<>();
        linkageOne.add("日");
        linkageOne.add("周");
        linkageOne.add("月");
        linkageList.add(linkageOne);
        OptionPicker picker = new OptionPicker(this);
        picker.setPicker(numList, linkageList, false);
        picker.setCyclic(false);
        picker.setTitle("选择间隔时间");

        if(!CommonUtils.isEmpty(taskPlanDetail.taskIntervalStr)) {
            Map<String, Object> interval = gson.fromJson(taskPlanDetail.taskIntervalStr, Map.class);
            if (interval != null && interval.containsKey("day")) {
                int day = CommonUtils.toInt(interval.get("day"), 0);
                if(day > 1) day = day-1;
                else day = 1;
                picker.setSelectOptions(day, 0);
            } else if (interval != null && interval.containsKey("week")) {
                int week = CommonUtils.toInt(interval.get("week"), 0);
                if(week > 1) week = week-1;
                else week = 1;
                picker.setSelectOptions(week, 1);
            } else if (interval != null && interval.containsKey("month")) {
                int month = CommonUtils.toInt(interval.get("month"), 0);
                if(month > 1) month = month-1;
                else month = 1;
                picker.setSelectOptions(month, 2);
            }
        }else{
            picker.setSelectOptions(1, 1);
        }

        picker.setOnOptionsSelectListener(new IntervalPickerListener(this, planView, numList, linkageOne, taskPlanDetail));

        picker.show();
    }

    /**
     * Offers 1 to 99 cycles, where index i means i+1 cycles. A cycleTotalCount of 4 preselects
     * index 3. CyclePickerListener applies the choice to the entry and the cycle label.
     */
    public void showCyclePicker(View planView, Api_TIMELINE_TaskPlanDetailEntity taskPlanDetail){
        hideSoftInput(planNameEdit);
        final ArrayList<String> numList = new ArrayList<String>();
        for(int i = 1; i<=99; i++) {
            numList.add("循环"+i+"次");
        }

        ArrayList<ArrayList<String>> linkageList = new ArrayList<>();
        ArrayList<String> linkageOne = new ArrayList<>();
        linkageOne.add("日");
        linkageOne.add("周");
        linkageOne.add("月");
        linkageList.add(linkageOne);
        OptionPicker picker = new OptionPicker(this);
        picker.setPicker(numList);
        picker.setCyclic(false);
        picker.setTitle("选择循环次数");

        if(!CommonUtils.isEmpty(taskPlanDetail.taskRemindStr)) {
            int month = taskPlanDetail.cycleTotalCount;
            if(month > 1) month = month-1;
            else month = 2;
            picker.setSelectOptions(month);

        }else{
            picker.setSelectOptions(2);
        }

        picker.setOnOptionsSelectListener(new CyclePickerListener(this, planView, numList, taskPlanDetail));

        picker.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only RESULT_OK results are handled. A cancelled picker leaves the plan unchanged.
        if(resultCode == RESULT_OK){
            if(questionnaireRequestCode == requestCode){
                if(data != null){
                    String questionnaireJson = data.getStringExtra("entity");
                    try {
                        // A questionnaire becomes an attachment item. Its key is the name, its
                        // value is JSON of id, name and type "15", and its contentType is 15. It
                        // is appended to currentDetail, which renderFiles then labels as a
                        // questionnaire. If deserializing throws a JSONException, the result is
                        // dropped without any message.
                        Api_TIMELINE_QuestionnaireEntity questionnaireEntity = Api_TIMELINE_QuestionnaireEntity.deserialize(questionnaireJson);
                        if(currentDetail != null && questionnaireEntity != null){
                            Api_TIMELINE_TaskContentEntity contentEntity = new Api_TIMELINE_TaskContentEntity();
                            contentEntity.key = questionnaireEntity.name;

                            Map<String, String> value = new HashMap<>();
                            value.put("id", questionnaireEntity.id+"");
                            value.put("name", questionnaireEntity.name);
                            value.put("type", "15");
                            contentEntity.value = gson.toJson(value);
                            contentEntity.contentType = 15;

                            if(currentDetail.taskContentEntities == null){
                                List<Api_TIMELINE_TaskContentEntity> taskContentEntities = new ArrayList<>();
                                currentDetail.taskContentEntities = taskContentEntities;
                            }

                            currentDetail.taskContentEntities.add(contentEntity);

                            refreshDetailViews();

                        }
                    } catch (JSONException e) {

                    }
                }
            }else if(fileRequestCode == requestCode){
                if(data != null){
                    String fileJson = data.getStringExtra("entity");
                    try {
                        // A file follows the same pattern as a questionnaire, with type "16" and
                        // contentType 16, and renderFiles labels it as a file.
                        Api_FILE_UserFileEntity fileEntity = Api_FILE_UserFileEntity.deserialize(fileJson);
                        if(currentDetail != null && fileEntity != null){

                            Api_TIMELINE_TaskContentEntity contentEntity = new Api_TIMELINE_TaskContentEntity();
                            contentEntity.key = fileEntity.fileName;

                            Map<String, String> value = new HashMap<>();
                            value.put("id", fileEntity.id+"");
                            value.put("name", fileEntity.fileName);
                            value.put("type", "16");
                            contentEntity.value = gson.toJson(value);
                            contentEntity.contentType = 16;

                            if(currentDetail.taskContentEntities == null){
                                List<Api_TIMELINE_TaskContentEntity> taskContentEntities = new ArrayList<>();
                                currentDetail.taskContentEntities = taskContentEntities;
                            }

                            currentDetail.taskContentEntities.add(contentEntity);

                            refreshDetailViews();
                        }

                    } catch (JSONException e) {

                    }
                }
            }else if(startDateRequestCode == requestCode){

                // The chosen date goes onto the entry with taskTime 1 in taskPlan, which
                // taskComplete set from the server before navigateNext could run. Then the plan is
                // either updated in "editPlan" mode or assigned to patientIds.
                if(data == null || data.getStringExtra("start_date") == null) return;

                String executeDate = data.getStringExtra("start_date");
                if(CommonUtils.isEmpty(executeDate)) return;

                long executeDateLong = CacheDateUtils.parseDate(executeDate);
                for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : taskPlan.taskContentEntities){
                    if(detailEntity.taskTime == 1){

                        detailEntity.taskExecTime = executeDateLong;
                        break;
                    }
                }

                if("editPlan".equals(actionType)){
                    getContent(Timeline_UpdateTaskPlanTemplate.class.getName());
                }else{
                    getContent(Timeline_AddTemplateTask2User.class.getName());
                }

                return;

            }else if(patientSelectRequestCode == requestCode){
                // The returned ids replace patientIds, and the flow re-enters navigateNext. If the
                // array is null or empty, the patient picker opens again.
                if(data != null) {
                    long[] ids = data.getLongArrayExtra("ids");
                    patientIds = ids;
                    navigateNext();
                }
                return;
            }
        }
    }

    /**
     * With no patients chosen, opens the multi-patient picker. Otherwise opens the start-date
     * screen. It passes the first entry's type, and for a type-0 first entry the number of
     * reminder days, so {"day":2} sends 2. That path parses taskRemindStr directly, which relies
     * on validation having required it for type 0.
     */
    final void navigateNext(){
        if(patientIds == null || patientIds.length <=0){
            Intent intent = new Intent(this, SelectPatientMulitActivity.class);
            intent.putExtra("patient_type", 1);
            startActivityForResult(intent, patientSelectRequestCode);
        }else{
            Api_TIMELINE_TaskPlanDetailEntity firstDetail = null;
            if(taskPlan != null){
                for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : taskPlan.taskContentEntities){
                    if(detailEntity.taskTime == 1) {
                        firstDetail = detailEntity;
                        break;
                    }
                }
            }

            Intent intent = new Intent(this, SelectStartTimeActivity.class);
            if(firstDetail != null){
                intent.putExtra("type", firstDetail.type);

                if(firstDetail.type == 0) {
                    Map<String, Object> interval = gson.fromJson(firstDetail.taskRemindStr, Map.class);
                    int day = CommonUtils.toInt(interval.get("day"), 0);
                    intent.putExtra("remandDay", day);
                }
            }
            startActivityForResult(intent, startDateRequestCode);
        }
    }


    @Override
    public BaseRequest taskWorking(String[] tasks) {
        if (tasks[0].equals(Timeline_AddTaskPlanTemplate.class.getName())) {
            Api_TIMELINE_CreateTaskPlanEntity req = new Api_TIMELINE_CreateTaskPlanEntity();
            req.planName = planNameEdit.getText().toString();
            List<Api_TIMELINE_CreateTaskPlanDetail> details = new ArrayList<>();
            for(Api_TIMELINE_TaskPlanDetailEntity detailEntity : detailViews.keySet()){

                Api_TIMELINE_CreateTaskPlanDetail apiDetail = new Api_TIMELINE_CreateTaskPlanDetail();
                apiDetail.taskIntervalStr = detailEntity.taskIntervalStr;
                apiDetail.taskRemindStr = detailEntity.taskRemindStr;
                apiDetail.taskTime = detailEntity.taskTime;
                apiDetail.isNeedConfirm = detailEntity.isNeedConfirm;
                apiDetail.type = detailEntity.type;

                if(detailEntity.type == 2){
                    apiDetail.isCycle = detailEntity.isCycle;
                    apiDetail.cycleTotalCount = detailEntity.cycleTotalCount;
                }

                List<Api_TIMELINE_CreateTaskContentEntity> contents = new ArrayList<>();
                // The content list is iterated without a null check. Every key in detailViews gets
                // one from saveContentFromViews.
                for(Api_TIMELINE_TaskContentEntity taskContentEntity : detailEntity.taskContentEntities){
                    Api_TIMELINE_CreateTaskContentEntity contentEntity = new Api_TIMELINE_CreateTaskContentEntity();
                    contentEntity.key = taskContentEntity.key;
                    contentEntity.value = taskContentEntity.value;
                    if(taskContentEntity.contentType != 0){
                        contentEntity.contentType = taskContentEntity.contentType;
                    }
                    contents.add(contentEntity);
                }
                apiDetail.taskContentEntities = contents;

                details.add(apiDetail);
            }
            req.taskPlanDetailList = details;
            return new Timeline_AddTaskPlanTemplate(req);
        }else if(tasks[0].equals(Timeline_GetSubTaskPlansById.class.getName())){
            return new Timeline_GetSubTaskPlansById(taskPlanId);
        }else if(tasks[0].equals(Timeline_UpdateTaskPlanTemplate.class.getName())){
            taskPlan.planName = planNameEdit.getText().toString();
            return new Timeline_UpdateTaskPlanTemplate(taskPlan);
        }else if(tasks[0].equals(Timeline_AddTemplateTask2User.class.getName())){
            taskPlan.planName = planNameEdit.getText().toString();
            return new Timeline_AddTemplateTask2User(taskPlan, patientIds);
        }
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] tasks) {
        removeProgressDlg();
        if(request == null) return;

        if (tasks[0].equals(Timeline_AddTaskPlanTemplate.class.getName())) {

            taskPlan = (Api_TIMELINE_TaskPlanEntity) request.getResponse();
            if(taskPlan != null){
                navigateNext();
            }else if(!CommonUtils.isEmpty(request.getReturnMessage())){
                showToast(request.getReturnMessage());
            }
        }else if(tasks[0].equals(Timeline_GetSubTaskPlansById.class.getName())){
            taskPlan = (Api_TIMELINE_TaskPlanEntity) request.getResponse();
            if(taskPlan != null){
                planNameEdit.setText(taskPlan.planName);
                // Clearing first keeps the one blank entry from being mixed with the fetched ones.
                // In practice taskPlanId was non-zero, so no blank entry was added, but this also
                // covers a repeated load.
                detailViews.clear();

                List<Api_TIMELINE_TaskPlanDetailEntity> details = taskPlan.taskContentEntities;
               if(details != null) {
                   for (Api_TIMELINE_TaskPlanDetailEntity detailEntity : details) {
                       addDetailView(detailEntity);
                   }
               }
            }
        }else if(tasks[0].equals(Timeline_UpdateTaskPlanTemplate.class.getName())){
            taskPlan = (Api_TIMELINE_TaskPlanEntity) request.getResponse();
            if(taskPlan != null){
                // In "editPlan" mode a successful update closes the screen. Otherwise the updated
                // plan goes on to patient and date selection.
                if("editPlan".equals(actionType)) {
                    showToast("方案更新成功");
                    finish();
                }else{
                    navigateNext();
                }
            }else if(!CommonUtils.isEmpty(request.getReturnMessage())){
                showToast(request.getReturnMessage());
            }
        }else if(tasks[0].equals(Timeline_AddTemplateTask2User.class.getName())){

            Api_TIMELINE_TaskPlanEntity_ArrayResp entity = (Api_TIMELINE_TaskPlanEntity_ArrayResp)request.getResponse();
            if(entity != null){
                showToast("随访方案发送成功");
                if(patientId > 0) {
                    UpdateNotifier.getInstance().postUpdate(VisitTemplateFragment.class.getName(), "clearPatientId");
                }
                finish();
            }else if(!CommonUtils.isEmpty(request.getReturnMessage())){
                showToast(request.getReturnMessage());
            }
        }
    }
}
