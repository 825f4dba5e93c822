/*
 * Shows the doctor's patient labels as chips in a flow layout, with an add button at the end, and
 * lets the user create or delete labels. In select mode it also highlights and toggles labels
 * against a set of ids passed in the intent. Each server call starts with getContent(key), where
 * key is the request class name. taskWorking builds the request for that key, and taskComplete
 * dispatches the response on keys[0]; keys[1] carries the extra argument. A successful create
 * fetches the list again, while a successful delete edits the cached labelsResp list and redraws
 * it.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_CreatePatientLabel;
import com.alterel.uep.client.api.request.Doctor_DeletePatientLable;
import com.alterel.uep.client.api.request.Doctor_GetPatientLabels;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity_ArrayResp;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.FlowLayout;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PatientDetailTag extends BaseActivity implements TaskListener {

    private FlowLayout flowLayout;
    private final int idLimitLow = 100001;
    private final int idLimitHigh = 10000001;
    /**
     * Read only when each label view is built, so a change becomes visible only after showLabels
     * redraws the flow layout.
     */
    boolean deleteMode = false;
    /**
     * Last fetched labels; removeLabel edits its value list in place and redraws from it, so a
     * delete needs a previous non-null fetch.
     */
    Api_DOCTOR_PatientLabelEntity_ArrayResp labelsResp;
    /**
     * Color sent with a newly created label; taskWorking sets it to "red" when it is still null.
     */
    private String tagColor;
    /**
     * Intent "type" value that switches on selection: a Complete button instead of Edit, blue or
     * gray chip backgrounds, and tap-to-toggle on each chip.
     */
    private final String selectMode = "SELECT";
    String type = "";

    /**
     * Used as a set with the id as both key and value, so duplicate ids in the intent array
     * collapse into one entry.
     */
    Map<Long, Long> selectedIds = new HashMap<Long, Long>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patient_tag);
        // type stays null when the extra is absent; selectMode.equals(type) then gives false
        // instead of throwing, so the Edit layout is used.
        type = getIntent().getStringExtra("type");
        long[] ids = getIntent().getLongArrayExtra("ids");
        if (ids != null) {
            for (int i = 0; i < ids.length; i++) {
                selectedIds.put(ids[i], ids[i]);
            }
        }
        initView();
    }

    private void initView() {
        flowLayout = (FlowLayout) findViewById(R.id.flowlayout);
        setTopbarTitle(getResources().getString(R.string.add_define_tag), null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishTagClickListener(this));

        if (selectMode.equals(type)) {
            setTopbarRightbtn(0, R.string.complete, new ConfirmLabelsClickListener(this));
        } else {
            setTopbarRightbtn(0, R.string.edit, new EditToggleClickListener(this));
        }

        setAsyncListener(this);
        showProgressDlg();
        // The key given here comes back to taskWorking to build the request and to taskComplete to
        // route the response.
        getContent(Doctor_GetPatientLabels.class.getName());
    }


    @Override
    public void taskComplete(BaseRequest req, String[] keys) {
        // The progress dialog is dismissed for every finished key, including create and delete.
        removeProgressDlg();
        if (keys[0].equals(Doctor_GetPatientLabels.class.getName())) {
            if (req == null) {
                DebugLogCat.LogDbg("SJQ", " req is null ");
            } else {
                labelsResp = (Api_DOCTOR_PatientLabelEntity_ArrayResp) req.getResponse();
                // A null response still draws the add button. An empty list draws only the add
                // button.
                if (labelsResp == null) {
                    showLabels(null);
                } else if (labelsResp.value.size() > 0) {
                    runOnUiThread(new TagRefreshRunnable(this));
                } else {
                    showLabels(labelsResp.value);
                }
            }

        } else if (keys[0].equals(Doctor_CreatePatientLabel.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp) req.getResponse();
            if (resp != null && resp.value) {
                // The new label appears only once this refreshed list arrives, because nothing is
                // inserted locally.
                getContent(Doctor_GetPatientLabels.class.getName());
                showToast(getResources().getString(R.string.create_tag_success));
            }
        } else if (keys[0].equals(Doctor_DeletePatientLable.class.getName())) {
            Api_BoolResp resp = (Api_BoolResp) req.getResponse();
            if (resp != null && resp.value) {
                // keys[1] holds the deleted label's id as text. On success only the cached list is
                // changed and redrawn, with no refetch. On failure a retry toast is shown.
                removeLabel(CommonUtils.toLong(keys[1], 0));
            } else {
                showToast("标签删除失败，请重试");
            }
        }
    }

    @Override
    public BaseRequest taskWorking(String[] keys) {
        BaseRequest rt = null;

        if (keys[0].equals(Doctor_GetPatientLabels.class.getName())) {
            Doctor_GetPatientLabels req = new Doctor_GetPatientLabels();
            rt = req;
        } else if (keys[0].equals(Doctor_CreatePatientLabel.class.getName())) {
            if (tagColor == null) {
                tagColor = "red";
            }
            // keys[1] is passed as the label name.
            Doctor_CreatePatientLabel req = new Doctor_CreatePatientLabel(keys[1], tagColor);
            rt = req;
        } else if (keys[0].equals(Doctor_DeletePatientLable.class.getName())) {
            // The id arrives as text in keys[1] and is parsed with 0 given as the second argument.
            long labelId = CommonUtils.toLong(keys[1], 0);
            Doctor_DeletePatientLable request = new Doctor_DeletePatientLable(labelId);
            rt = request;
        }
        return rt;
    }

    private void removeLabel(long labelId) {
        for (int i = 0; i < labelsResp.value.size(); i++) {
            if ((int) labelsResp.value.get(i).id == labelId) {
                labelsResp.value.remove(i);
            }
        }
        showLabels(labelsResp.value);
    }


    /**
     * Rebuilds the whole flow: one chip per label, then the add button, which always comes last.
     * Every child shares one margin object with margins of 10 left, 20 right, 5 top and 20 bottom.
     * The method does nothing until initView has assigned flowLayout.
     */
    void showLabels(List<Api_DOCTOR_PatientLabelEntity> list) {
        if (flowLayout != null) {
            flowLayout.removeAllViews();
            ViewGroup.MarginLayoutParams vl = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            vl.leftMargin = 10;
            vl.rightMargin = 20;
            vl.topMargin = 5;
            vl.bottomMargin = 20;

            if (list != null && list.size() > 0) {
                for (Api_DOCTOR_PatientLabelEntity entity : list) {
                    flowLayout.addView(createLabelView(entity), vl);
                }
            }
            // The add button is a blank TextView that gets its look from a background drawable. It
            // is added even when the list is null or empty.
            TextView view = new TextView(this);
            view.setText("");
            view.setBackgroundResource(R.drawable.add_tag_btn);
            view.setOnClickListener(new AddTagClickListener(this));
            flowLayout.addView(view, vl);
        }
    }
    public View createLabelView(Api_DOCTOR_PatientLabelEntity entity) {
        View view = getLayoutInflater().inflate(R.layout.tag_btn_view, null);
        TextView tagName = (TextView) view.findViewById(R.id.tag_name);
        tagName.setText(entity.labelName);

        ImageView deleteBtn = (ImageView) view.findViewById(R.id.delete_btn);
        // A delete listener is attached to every chip even while its button is hidden, so toggling
        // deleteMode only needs a redraw.
        DeleteTagClickListener listener = new DeleteTagClickListener(this, entity);
        deleteBtn.setOnClickListener(listener);

        if (selectMode.equals(type)) {
            // entity.id is looked up as a Long key; with intent ids {7, 12}, labels 7 and 12 get
            // the blue background and all others gray.
            if (selectedIds.containsKey(entity.id)) {
                tagName.setBackgroundResource(R.drawable.tag_bg_sblue);
            } else {
                tagName.setBackgroundResource(R.drawable.tag_bg_gray);
            }
            tagName.setOnClickListener(new TagToggleClickListener(this, entity, tagName));
        }

        if (deleteMode) {
            deleteBtn.setVisibility(View.VISIBLE);
        } else {
            deleteBtn.setVisibility(View.GONE);
        }
        return view;
    }

}
