/*
 * Sorts a server's timeline entries into five fixed sections by template id and shows them as an
 * expandable list: a narrative summary, a question and answer history, patient photos, doctor
 * photos with an edit button, and blood report tables. loadResponse fills each TimelineGroup and
 * records in groupByTemplateId which ids were seen. The group and child view methods then work
 * only from the fixed section index and that record. Rows are built by hand through addImageRow,
 * buildImageCell, addBloodReportRows and describeCourse, and taps on images and the edit button
 * reach listener objects that call back into this adapter or its activity.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.activity.ImagePreviewActivity;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_KeyValueEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.SharedDataStore;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("ResourceAsColor")
public class TimelineAdapter extends BaseExpandableListAdapter {
    /**
     * Used for resources, layout inflation, new views and starting other screens; the edit
     * listener also reads this field directly.
     */
    Activity activity;
    /**
     * Maps each blood test item name to its display unit. It stays null if the literal fails to
     * parse, and addBloodReportRows then leaves every unit blank.
     */
    JSONObject unitMap;
    /**
     * A template id is a key here only once at least one entry with that id has been loaded since
     * the last reset, and the view methods test exactly that presence; the value is that id's
     * section group.
     */
    private Map<Integer, TimelineGroup> groupByTemplateId = new LinkedHashMap<Integer, TimelineGroup>();
    /**
     * The five section groups are recreated by resetGroups, so any reference kept from before a
     * reset still points at the old entries.
     */
    TimelineGroup cancerGroup;
    TimelineGroup dealGroup;
    TimelineGroup patientSendGroup;
    TimelineGroup doctorSendGroup;
    TimelineGroup bloodReportGroup;
    /**
     * Sections that have entries, each added once in fixed section order the first time
     * loadResponse finds it non-empty; cleared on reset.
     */
    public List<TimelineGroup> visibleGroups = new ArrayList<TimelineGroup>();

    /**
     * Parses the unit table, then runs resetGroups, which has to happen before loadResponse
     * because the section groups start out null.
     */
    public TimelineAdapter(Activity activity) {
        this.activity = activity;
        String jstr = "{\"白细胞\":\"(1×10⁹/L)\",\n" +
                "        \"中性粒细胞%\":\"%\",\n" +
                "        \"血红蛋白\":\"(g/L)\",\n" +
                "        \"血小板计数\":\"(1×10⁹/L)\",\n" +
                "        \"总胆红素\":\"(umol/L)\",\n" +
                "        \"直接胆红素\":\"(umol/L)\",\n" +
                "        \"尿素氮\":\"(umol/L)\",\n" +
                "        \"肌酐\":\"(umol/L)\",\n" +
                "        \"葡萄糖\":\"(umol/L)\",\n" +
                "        \"淀粉酶\":\"(IU/L)\",\n" +
                "        \"Na+\":\"(mmol/L)\",\n" +
                "        \"K+\":\"(umol/L)\",\n" +
                "        \"AFP\":\"（ng/mL）\",\n" +
                "        \"CEA\":\"（U/mL）\",\n" +
                "        \"CA19-9\":\"（U/mL）\",\n" +
                "        \"CA153\":\"（U/mL）\",\n" +
                "        \"CA125\":\"（U/mL）\uFF09\",\n" +
                "        \"CA724\":\"（U/mL）\",\n" +
                "        \"CA242\":\"（U/mL）\",\n" +
                "        \"ALT\":\"(IU/L)\",\n" +
                "        \"AST\":\"(IU/L)\",\n" +
                "        \"白蛋白\":\"(g/L)\"\n" +
                "        }";
        try {
            unitMap = new JSONObject(jstr);

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        resetGroups();
    }

    /**
     * Drops all loaded entries by making fresh groups named from string resources and clearing
     * both lookups. It then notifies the list, which redraws with only the two always-present
     * single rows of sections 0 and 1.
     */
    public void resetGroups() {
        //组初始化
        cancerGroup = new TimelineGroup(this, activity.getResources().getString(R.string.cancerintroduce));
        dealGroup = new TimelineGroup(this, activity.getResources().getString(R.string.dealhistory));
        patientSendGroup = new TimelineGroup(this, activity.getResources().getString(R.string.patientsend));
        doctorSendGroup = new TimelineGroup(this, activity.getResources().getString(R.string.doctorsend));
        bloodReportGroup = new TimelineGroup(this, activity.getResources().getString(R.string.bloodreport));
        visibleGroups.clear();
        groupByTemplateId.clear();
        notifyDataSetChanged();
    }

    /**
     * Distributes the response's entries to sections by template id, appending in response order,
     * which becomes the child row order of the photo and report sections. Entries are appended,
     * not replaced, so loading again without resetGroups adds to the earlier ones. Unknown ids are
     * ignored.
     */
    public void loadResponse(BaseRequest req) {
        // The request must carry this array response type, or the cast throws ClassCastException;
        // a null response or null value list changes nothing.
        Api_TIMELINE_TimelineBodyEntity_ArrayResp mArrayResp = (Api_TIMELINE_TimelineBodyEntity_ArrayResp) req.getResponse();
        if (mArrayResp != null && mArrayResp.value != null) {
            for (int i = 0; i < mArrayResp.value.size(); i++) {
                Api_TIMELINE_TimelineBodyEntity entity = mArrayResp.value.get(i);
                if (entity.templateId == 39) {
                    cancerGroup.entries.add(entity);
                    // The map entry is put for every matching entity; repeats just overwrite it
                    // with the same group reference.
                    groupByTemplateId.put(39, cancerGroup);
                } else if (entity.templateId == 80) {
                    dealGroup.entries.add(entity);
                    groupByTemplateId.put(80, dealGroup);
                } else if (entity.templateId == 106) {
                    patientSendGroup.entries.add(entity);
                    groupByTemplateId.put(106, patientSendGroup);
                } else if (entity.templateId == 92) {
                    doctorSendGroup.entries.add(entity);
                    groupByTemplateId.put(92, doctorSendGroup);
                } else if (entity.templateId == 107) {
                    bloodReportGroup.entries.add(entity);
                    groupByTemplateId.put(107, bloodReportGroup);
                }
            }
            // The contains checks keep a section from being listed twice across repeated loads.
            if (cancerGroup.entries.size() > 0 && !visibleGroups.contains(cancerGroup)) {
                visibleGroups.add(cancerGroup);
            }
            if (dealGroup.entries.size() > 0 && !visibleGroups.contains(dealGroup)) {
                visibleGroups.add(dealGroup);
            }
            if (patientSendGroup.entries.size() > 0 && !visibleGroups.contains(patientSendGroup)) {
                visibleGroups.add(patientSendGroup);
            }
            if (doctorSendGroup.entries.size() > 0 && !visibleGroups.contains(doctorSendGroup)) {
                visibleGroups.add(doctorSendGroup);
            }
            if (bloodReportGroup.entries.size() > 0 && !visibleGroups.contains(bloodReportGroup)) {
                visibleGroups.add(bloodReportGroup);
            }
            // The list is notified whenever the response had a list, even if nothing in it
            // matched.
            notifyDataSetChanged();
        }
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChild(int, int)
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Rows are built from their positions alone, so no child object is exposed.
        return null;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildId(int, int)
     */
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildView(int, int, boolean, android.view.View, android.view.ViewGroup)
     */
    @SuppressLint("ResourceAsColor")
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Every section shares one row layout, and a new one is inflated only when there is
        // nothing to recycle.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_patientdetail, null);
        }
        // A recycled row keeps whatever its last bind showed, so the title and every optional part
        // are hidden here and each section turns on only what it fills. Only the doctor and blood
        // report sections show the title again.
        convertView.findViewById(R.id.cell_title).setVisibility(View.GONE);

        LinearLayout photo_v = (LinearLayout) convertView.findViewById(R.id.photo_v);
        View time_v = convertView.findViewById(R.id.time_v);
        View name_v = convertView.findViewById(R.id.name_v);
        LinearLayout qa_v = (LinearLayout) convertView.findViewById(R.id.qa_v);
        View content_v = convertView.findViewById(R.id.content_v);
        View line = convertView.findViewById(R.id.line);
        Button editBtn = (Button) convertView.findViewById(R.id.editBtn);
        // The photo container is emptied here, so that a recycled row never keeps images from
        // another entry.
        photo_v.removeAllViews();

        //hide all
        photo_v.setVisibility(View.GONE);
        time_v.setVisibility(View.GONE);
        name_v.setVisibility(View.GONE);
        qa_v.setVisibility(View.GONE);
        content_v.setVisibility(View.GONE);
        line.setVisibility(View.GONE);
        editBtn.setVisibility(View.GONE);


        // Switches on the fixed section index, not on visibleGroups, so section 0 is always the
        // summary, 1 the history, 2 patient photos, 3 doctor photos and 4 blood reports.
        switch (groupPosition) {
            case 0://案情介绍
                // Only the first loaded entry is summarised. With none loaded, the single row
                // shows the fixed placeholder text instead.
                if (groupByTemplateId.containsKey(39)) {
                    content_v.setVisibility(View.VISIBLE);
                    TimelineGroup group = groupByTemplateId.get(39);
                    Api_TIMELINE_TimelineBodyEntity entry = group.entries.get(0);
                    ((TextView) convertView.findViewById(R.id.content)).setText(describeCourse(entry));
                } else {
                    content_v.setVisibility(View.VISIBLE);
                    ((TextView) convertView.findViewById(R.id.content)).setText("暂无");
                }
                break;
            case 1://诊断处理历史
                if (groupByTemplateId.containsKey(80)) {
                    // The container is emptied before it is refilled, so a recycled row does not
                    // stack the pairs from its last bind.
                    if (qa_v.getChildCount() > 0) {
                        qa_v.removeAllViews();
                    }
                    // Only the first loaded history entry is shown; each of its content bodies
                    // becomes one horizontal question and answer pair, with the answer padded 10
                    // dp from the question.
                    Api_TIMELINE_TimelineBodyEntity group = groupByTemplateId.get(80).entries.get(0);
                    qa_v.setVisibility(View.VISIBLE);
                    line.setVisibility(View.GONE);
                    for (Api_TIMELINE_AnswerBodyEntity body : group.contentBodyList) {
                        LinearLayout ll = new LinearLayout(activity);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        params.setMargins(CacheDateUtils.dpToPx(activity, 20), CacheDateUtils.dpToPx(activity, 10), CacheDateUtils.dpToPx(activity, 20), CacheDateUtils.dpToPx(activity, 10));
                        ll.setOrientation(LinearLayout.HORIZONTAL);
                        ll.setGravity(Gravity.CENTER_VERTICAL);
                        ll.setLayoutParams(params);
                        //create question title
                        TextView questionResponse = new TextView(activity);
                        questionResponse.setTextColor(activity.getResources().getColor(R.color.gray_text_858384));
                        questionResponse.setTextSize(15);
                        if (body.question == null) {
                            questionResponse.setText("暂无");
                        } else {
                            questionResponse.setText(body.question);
                        }
                        ll.addView(questionResponse);
                        //create answer response
                        TextView answerResponse = new TextView(activity);
                        answerResponse.setPadding(CacheDateUtils.dpToPx(activity, 10), 0, 0, 0);
                        answerResponse.setTextColor(activity.getResources().getColor(R.color.gray_text_858384));
                        answerResponse.setTextSize(15);
                        // answer must hold at least one item or get(0) throws. The null test is
                        // made on the key, while the text shown is the value.
                        if (body.answer.get(0).key == null) {
                            answerResponse.setText("暂无");
                        } else {
                            answerResponse.setText(body.answer.get(0).value);
                        }
                        ll.addView(answerResponse);
                        qa_v.addView(ll);
                    }
                } else {
                    // Without a history entry the container gets one placeholder line, with 20 dp
                    // margins on every side instead of 10 dp above and below.
                    LinearLayout ll = new LinearLayout(activity);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    params.setMargins(CacheDateUtils.dpToPx(activity, 20), CacheDateUtils.dpToPx(activity, 20), CacheDateUtils.dpToPx(activity, 20), CacheDateUtils.dpToPx(activity, 20));
                    ll.setOrientation(LinearLayout.HORIZONTAL);
                    ll.setGravity(Gravity.CENTER_VERTICAL);
                    ll.setLayoutParams(params);
                    //create question title
                    TextView questionResponse = new TextView(activity);
                    questionResponse.setTextColor(activity.getResources().getColor(R.color.gray_text_858384));
                    questionResponse.setTextSize(15);
                    questionResponse.setText("暂无");
                    ll.addView(questionResponse);
                    qa_v.addView(ll);
                }
                break;
            case 2://患者发送照片
                if (groupByTemplateId.containsKey(106)) {
                    photo_v.setVisibility(View.VISIBLE);
                    TimelineGroup group = groupByTemplateId.get(106);
                    // Child row N shows entry N. Each content body from index 2 on adds its
                    // attchImageMapEntity list to the same container as one or more rows of
                    // thumbnails.
                    Api_TIMELINE_TimelineBodyEntity entity = group.entries.get(childPosition);
                    for (int i = 2; i < entity.contentBodyList.size(); i++) {
                        List<Api_TIMELINE_KeyValueEntity> imageList = entity.contentBodyList.get(i).attchImageMapEntity;
                        addImageRow(photo_v, imageList, 106);
                    }
                } else {
                    // This branch hides the row; getChildrenCount reports no children for the
                    // section in this case.
                    convertView.setVisibility(View.INVISIBLE);
                }
                break;
            case 3://医生发送照片
                if (groupByTemplateId.containsKey(92)) {
                    time_v.setVisibility(View.VISIBLE);
                    name_v.setVisibility(View.VISIBLE);
                    photo_v.setVisibility(View.VISIBLE);
                    TimelineGroup group = groupByTemplateId.get(92);
                    Api_TIMELINE_TimelineBodyEntity entity = group.entries.get(childPosition);
                    // Child positions start at 0, so this holds on every row. Each doctor entry
                    // therefore shows its own title, which stands in for the section header that
                    // getGroupView always hides.
                    if (childPosition >= 0) {
                        convertView.findViewById(R.id.cell_title).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.type)).setText(R.string.doctorsend);
                    }
                    TextView time = (TextView) convertView.findViewById(R.id.time);
                    String subTitle = "";
                    if (!CommonUtils.isEmpty(entity.operatorUsername)) {
                        subTitle = "来自" + entity.operatorUsername;
                    }
                    //本人发送的显示编辑按钮
                    if (entity.operatorUserId == SharedDataStore.getInstance().getUserId()) {
                        editBtn.setVisibility(View.VISIBLE);
                        editBtn.setOnClickListener(new TimelineEditClickListener(this, entity));

                    } else {
                        editBtn.setVisibility(View.GONE);
                    }

                    // Gives the formatted date, a space, then 来自 and the operator name; with no
                    // name, only the date and the trailing space remain. Example: operator X gives
                    // "<date> 来自X".
                    time.setText(CacheDateUtils.formatSmartDate(entity.dateTime) + " " + subTitle);
                    ((TextView) name_v.findViewById(R.id.name)).setText("");

                    // From index 2 on, a type 11 body adds its answers as images, and a type 10
                    // body with answers sets the name from its first answer; a later type 10 body
                    // overwrites an earlier one.
                    for (int i = 2; i < entity.contentBodyList.size(); i++) {
                        Api_TIMELINE_AnswerBodyEntity bodyentity = entity.contentBodyList.get(i);
                        if (bodyentity.type == 11) {
                            List<Api_TIMELINE_KeyValueEntity> imageList = bodyentity.answer;
                            addImageRow(photo_v, imageList, 92);
                        } else if (bodyentity.type == 10) {
                            if (bodyentity.answer.size() > 0) {
                                TextView name = (TextView) name_v.findViewById(R.id.name);
                                name.setText(String.format("%s", bodyentity.answer.get(0).value));
                            }
                        }
                    }
                } else {
                    convertView.setVisibility(View.INVISIBLE);
                }
                break;
            case 4://血常规
                if (groupByTemplateId.containsKey(107)) {
                    time_v.setVisibility(View.VISIBLE);
                    photo_v.setVisibility(View.VISIBLE);
                    TimelineGroup group = groupByTemplateId.get(107);
                    Api_TIMELINE_TimelineBodyEntity entity = group.entries.get(childPosition);
                    // The first report row, at position 0, shows no title and relies on the
                    // section header from getGroupView; each later row shows the blood report
                    // title itself.
                    if (childPosition > 0) {
                        convertView.findViewById(R.id.cell_title).setVisibility(View.VISIBLE);
                        ((TextView) convertView.findViewById(R.id.type)).setText(R.string.bloodreport);
                    }
                    TextView time = (TextView) convertView.findViewById(R.id.time);
                    // Body 1's first answer is the check date placed after the label; bodies from
                    // index 2 on become the result tables.
                    time.setText(activity.getResources().getString(R.string.checkdate) + "   " + entity.contentBodyList.get(1).answer.get(0).value);

                    addBloodReportRows(photo_v, entity.contentBodyList);
                } else {
                    convertView.setVisibility(View.INVISIBLE);
                }
                break;
        }

        return convertView;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getChildrenCount(int)
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // Sections 0 and 1 always have one row, showing content or a placeholder. Sections 2 to 4
        // have one row per loaded entry, and none when their id was never loaded.
        int count = 0;
        switch (groupPosition) {
            case 0://案情介绍
                if (groupByTemplateId.containsKey(39)) {
                    count = 1;
                } else {

                    count = 1;
                }
                break;

            case 1://诊断处理历史
                if (groupByTemplateId.containsKey(80)) {
                    count = 1;//currently fixed
                } else {

                    count = 1;
                }
                break;

            case 2://患者发送照片
                if (groupByTemplateId.containsKey(106)) {
                    count = groupByTemplateId.get(106).entries.size();
                } else {
                    count = 0;
                }
                break;
            case 3://医生发送照片
                if (groupByTemplateId.containsKey(92)) {
                    count = groupByTemplateId.get(92).entries.size();
                } else {
                    count = 0;
                }
                break;
            case 4://血常规
                if (groupByTemplateId.containsKey(107)) {
                    count = groupByTemplateId.get(107).entries.size();
                } else {
                    count = 0;
                }
                break;
        }
        DebugLogCat.LogDbg("timelineadapter", String.format("pos %d count %d", groupPosition, count));
        return count;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroup(int)
     */
    @Override
    public Object getGroup(int groupPosition) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupCount()
     */
    @Override
    public int getGroupCount() {
        // The section count stays at five whatever was loaded; empty sections stay in the list
        // with a hidden header and no rows.
        return 5;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupId(int)
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#getGroupView(int, boolean, android.view.View, android.view.ViewGroup)
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_patientdetailtype, null);
        }
        View grootView = convertView.findViewById(R.id.grootview);
        // Visibility is set and the label cleared on every bind, so a recycled header carries no
        // earlier state.
        convertView.setVisibility(View.VISIBLE);
        TextView type = (TextView) convertView.findViewById(R.id.type);
        type.setText("");
        // Section 0's header always shows, and sections 1, 2 and 4 show theirs only when their id
        // was loaded. Section 3's header is hidden in both branches, because its rows carry their
        // own titles.
        switch (groupPosition) {
            case 0:
                grootView.setVisibility(View.VISIBLE);
                type.setText(R.string.cancerintroduce);
                break;
            case 1:
                if (groupByTemplateId.containsKey(80)) {
                    grootView.setVisibility(View.VISIBLE);
                    type.setText(R.string.dealhistory);
                } else {
                    grootView.setVisibility(View.GONE);
                }
                break;
            case 2:
                if (groupByTemplateId.containsKey(106)) {
                    grootView.setVisibility(View.VISIBLE);
                    type.setText(R.string.patientsend);
                } else {
                    grootView.setVisibility(View.GONE);
                }
                break;
            case 3:
                if (groupByTemplateId.containsKey(92)) {
                    grootView.setVisibility(View.GONE);
                } else {
                    grootView.setVisibility(View.GONE);
                }
                break;
            case 4:
                if (groupByTemplateId.containsKey(107)) {
                    type.setText(R.string.bloodreport);
                    grootView.setVisibility(View.VISIBLE);
                } else {
                    grootView.setVisibility(View.GONE);
                }
                break;
        }

        return convertView;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#hasStableIds()
     */
    @Override
    public boolean hasStableIds() {
        return false;
    }

    /* (non-Javadoc)
     * @see android.widget.ExpandableListAdapter#isChildSelectable(int, int)
     */
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Rows are not selectable; taps are handled only by the listeners on images and on the
        // edit button.
        return false;
    }

    /**
     * Appends one table per content body from index 2 on: a header naming the body's question, one
     * row for each answer whose value is not an empty string, then a footer. The header is added
     * only before the first kept answer, so a body with no kept answers adds nothing. Example:
     * answers Na+ = "140" and K+ = "" give the header, one row showing Na+, 140 and (mmol/L), then
     * the footer.
     */
    public void addBloodReportRows(LinearLayout container, List<Api_TIMELINE_AnswerBodyEntity> bodyList) {

        for (int i = 2; i < bodyList.size(); i++) {
            Api_TIMELINE_AnswerBodyEntity abody = bodyList.get(i);
            View headRow = activity.getLayoutInflater().inflate(R.layout.head_bloodreport, null);
            //check item name

            TextView checkName = (TextView) headRow.findViewById(R.id.name);
            checkName.setText(abody.question);
            List<Api_TIMELINE_KeyValueEntity> alist = abody.answer;
            // Counts the kept answers; it gates both the lazy header and the footer.
            int datacount = 0;

            //cell header
            for (int k = 0; k < alist.size(); k++) {
                Api_TIMELINE_KeyValueEntity entity = alist.get(k);
                if ("".equals(entity.value)) {
                    continue;
                }
                if (datacount == 0) {
                    container.addView(headRow);
                }
                datacount++;
                //cell row
                View row = activity.getLayoutInflater().inflate(R.layout.cell_bloodreport, null);
                TextView check_item = (TextView) row.findViewById(R.id.checkitem);
                check_item.setText(entity.key);

                TextView check_data = (TextView) row.findViewById(R.id.checkdata);
                check_data.setText(entity.value);

                TextView check_unit = (TextView) row.findViewById(R.id.checkunit);
                try {
                    // When the key is absent from unitMap, getString throws JSONException. The
                    // exception is printed and the row is still added, with the unit view as
                    // inflated.
                    if (unitMap != null && unitMap.getString(entity.key) != null) {
                        check_unit.setText(unitMap.getString(entity.key));

                    } else {
                        check_unit.setText("");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                container.addView(row);
            }
            if (datacount > 0) {
                //cell footer
                View foot_row = activity.getLayoutInflater().inflate(R.layout.cell_bloodreport2, null);
                container.addView(foot_row);
            }
        }
    }

    /**
     * Builds one thumbnail frame: type 1 gives a 200 by 160 dp image, any other type 100 by 100
     * dp. The click listener keeps a reference to the caller's imagePaths list, so paths the
     * caller adds after this cell is built still reach the preview.
     */
    private View buildImageCell(String filepath, List<String> imagePaths, int type) {
        FrameLayout camerabox = new FrameLayout(activity);
        // These padding values are raw pixels, unlike the image size, which goes through dpToPx.
        camerabox.setPadding(0, 10, 10, 0);
        DelayedImageView cameraImage = new DelayedImageView(activity);


        int width = (1 == type) ? 200 : 100;
        int height = (1 == type) ? 160 : 100;
        width = CacheDateUtils.dpToPx(activity, width);
        height = CacheDateUtils.dpToPx(activity, height);

        cameraImage.setBackgroundResource(R.drawable.placeholderimage);
        // Paths containing attachment are passed to DelayedImageView.setImagePath with a fixed
        // suffix appended; any other path is set at once from BitmapCache.
        if (filepath.contains("attachment")) {
            cameraImage.setImagePath(filepath + "@200w_1l_2o");
        } else {
            cameraImage.setImageBitmap(BitmapCache.getInstance().getBitmap(filepath));
        }
        cameraImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cameraImage.setOnClickListener(new ImageClickListener2(this, imagePaths, filepath));
        cameraImage.setLayoutParams(new FrameLayout.LayoutParams(width, height));
        camerabox.addView(cameraImage);
        return camerabox;
    }

    /**
     * Lays out images three to a row, then one row for the remainder. Example: 7 images give count
     * 2 and remain 1, so two full rows and one row of one image. A null list hides the whole
     * container, including rows added earlier in the same bind, and returns; an empty list adds
     * nothing. imagePaths is local to this call, so a preview opened here pages only through this
     * list.
     */
    private void addImageRow(LinearLayout container, List<Api_TIMELINE_KeyValueEntity> imageList, int templeteid) {
        if (imageList == null) {
            container.setVisibility(View.GONE);
            return;
        } else {
            List<String> imagePaths = new ArrayList<String>();
            int totalImages = imageList.size();
            // The container is not cleared here, so images from several content bodies are all
            // kept.
            if (totalImages > 0) {
                container.setVisibility(View.VISIBLE);
                int count = totalImages / 3;
                int remain = totalImages % 3;
                int x = 0;

                //每行三张图片
                for (int i = 0; i < count; i++) {
                    // Each full row takes the next three paths in order, and x moves past all
                    // three.
                    LinearLayout imagedata = new LinearLayout(activity);
                    String file = imageList.get(x).value;
                    View cell1 = buildImageCell(file, imagePaths, 3);
                    imagedata.addView(cell1);
                    imagePaths.add(file);
                    x++;
                    file = imageList.get(x).value;
                    View cell2 = buildImageCell(file, imagePaths, 3);
                    imagedata.addView(cell2);
                    imagePaths.add(file);
                    x++;
                    file = imageList.get(x).value;
                    View cell3 = buildImageCell(file, imagePaths, 3);
                    imagedata.addView(cell3);
                    imagePaths.add(file);
                    x++;

                    container.addView(imagedata);
                }
                //剩余图片
                if (remain > 0) {
                    LinearLayout imagedata = new LinearLayout(activity);
                    for (int i = 0; i < remain; i++) {
                        String file = imageList.get(x).value;
                        // A single image from template 92 uses the large type 1 cell; with size 1,
                        // count is 0, so this is the only cell.
                        if (92 == templeteid && imageList.size() == 1) {
                            imagedata.addView(buildImageCell(file, imagePaths, 1));
                        } else {
                            imagedata.addView(buildImageCell(file, imagePaths, 3));
                        }
                        imagePaths.add(file);
                        x++;
                    }
                    container.addView(imagedata);
                }
            }
        }
    }


    /**
     * Starts the preview screen with every path of the tapped image's list as the paths extra and
     * the tapped path as currentPath.
     */
    public void openImagePreview(String[] imageUrls, String currentUrl) {
        Intent intent = new Intent(activity, ImagePreviewActivity.class);
        intent.putExtra("paths", imageUrls);
        intent.putExtra("currentPath", currentUrl);
        activity.startActivity(intent);
    }

    /**
     * Builds the summary from the first six content bodies and returns an empty string when the
     * list is null or shorter than six. Bodies 0, 2 and 4 give their first answer, so each needs
     * at least one; bodies 1, 3 and 5 give all answers joined by commas, and their part is skipped
     * when they have none. Example: A; B, C; H; X; D; T give
     * "A开始,出现B,C等不适症状。\n\n在H进行X检查,诊断为D。\n\n曾接受过T等治疗。"
     */
    public String describeCourse(Api_TIMELINE_TimelineBodyEntity entry) {
        String value = "";
        if (entry.contentBodyList == null || entry.contentBodyList.size() < 6)
            return value;

        String start;
        value = "";
        start = "";

        //开始xx,
        start += entry.contentBodyList.get(0).answer.get(0).value;
        start += "开始,";
        Api_TIMELINE_AnswerBodyEntity bodyentity;
        bodyentity = entry.contentBodyList.get(1);
        int totalDetails = bodyentity.answer.size();
        if (totalDetails > 0) {
            String temp = "出现";
            for (int i = 0; i < totalDetails; i++) {
                temp += bodyentity.answer.get(i).value;
                if (i < totalDetails - 1) {
                    temp += ",";
                }
            }
            start += temp;
            start += "等不适症状。\n\n";
        }

        //在xx进行
        bodyentity = entry.contentBodyList.get(2);
        // Body 2's answer follows 在 even when body 3 is empty, which then gives 在H诊断为D。 with no
        // checks listed.
        start += "在";
        start += bodyentity.answer.get(0).value;
        //xx检查,
        bodyentity = entry.contentBodyList.get(3);
        totalDetails = bodyentity.answer.size();
        if (totalDetails > 0) {
            start += "进行";
            for (int j = 0; j < totalDetails; j++) {
                Api_TIMELINE_KeyValueEntity entity = bodyentity.answer.get(j);
                start += entity.value;
                if (j < totalDetails - 1) {
                    start += ",";
                }
            }
            start += "检查,";
        }

        //诊断为xx。
        bodyentity = entry.contentBodyList.get(4);
        start += "诊断为";
        start += bodyentity.answer.get(0).value;
        start += "。\n\n";

        bodyentity = entry.contentBodyList.get(5);
        totalDetails = bodyentity.answer.size();
        if (totalDetails > 0) {
            start += "曾接受过";
            for (int j = 0; j < totalDetails; j++) {
                Api_TIMELINE_KeyValueEntity entity = bodyentity.answer.get(j);
                start += entity.value;
                if (j < totalDetails - 1) {
                    start += ",";
                }
            }
            start += "等治疗。";
        }
        value = start;
        return value;
    }
}
