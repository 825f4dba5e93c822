/*
 * Lets a doctor transfer a patient to another doctor along with a reason. The target doctor comes
 * from a "doctorId" extra, filled in from DoctorService's cache, or from the
 * DoctorFriendListActivity result. The patient comes from the serialized "patient" extra or, for
 * request code 1, from PatientService by id. taskWorking sends Doctor_TransferTreatment with
 * doctorId, the patient's userId and transferReason, and taskComplete reports the outcome and
 * closes the screen on success.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_TransferTreatment;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import org.json.JSONException;

public class PatientDetailRecommendation extends BaseActivity implements TaskListener {

    EditText commentEdit;


    Api_DOCTOR_MyPatientEntity patientEntity;


    RoundImageView doctorHeadView;


    /**
     * Stays 0 until a doctor is passed in or picked; showDoctorInfo runs at start only for a
     * positive id.
     */
    long doctorId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientrecommendation);
        setAsyncListener(this);
        initViews();

    }

    /**
     * Reason sent with the transfer; taskWorking reads it when building the request.
     */
    String transferReason;

    private void initViews() {
        commentEdit = (EditText) findViewById(R.id.et_comment);
        setTopbarTitle(R.string.recommendation, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishClickListener2(
                this));
        ((RoundImageView) findViewById(R.id.img_add_doctor))
                .setOnClickListener(new RecommendActionClickListener(this));

        try {
            // If parsing fails, the trace is printed and patientEntity stays null; taskWorking
            // reads patientEntity.userId, so a patient must be set before a transfer is built.
            patientEntity = Api_DOCTOR_MyPatientEntity.deserialize(getIntent().getStringExtra("patient"));
        }catch (JSONException e){
            e.printStackTrace();
        }
        doctorId = getIntent().getLongExtra("doctorId", 0);
        if (doctorId > 0) {
            showDoctorInfo();
        }

        ((Button) findViewById(R.id.bt_confirm_recommendation))
                .setOnClickListener(new SubmitRecommendClickListener(this));
        doctorHeadView = ((RoundImageView) findViewById(R.id.head));
        doctorHeadView.setOnClickListener(new SelectPatientClickListener2(this));
        refreshViews();
    }

    /**
     * Created with the activity, so posted work runs on that thread.
     */
    Handler handler = new Handler();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
    }

    /**
     * Defers the patient view update through the handler instead of running it inside the caller.
     */
    public void refreshViews(){
        handler.post(new PatientInfoUpdater(this));
    }

    /**
     * Shows the cached info of the selected doctor.
     */
    public void showDoctorInfo() {
        // A doctor missing from the cache leaves the views as laid out.
        Api_DOCTOR_User doctorInfo = DoctorService.getInstance().getFriend(doctorId);
        if (doctorInfo != null) {
            RoundImageView iv_head = (RoundImageView) findViewById(R.id.img_add_doctor);
            TextView tv_name = (TextView) findViewById(R.id.doctorname);
            TextView tv_hospital = (TextView) findViewById(R.id.doctorhospital);
            iv_head.loadImage(doctorInfo.headerImageUrl);
            tv_name.setText(doctorInfo.realName);
            tv_hospital.setText(doctorInfo.hospital);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The analytics calls are paired as pageStart on resume and pageEnd on pause.
        AnalyticsManager.getInstance().pageStart("recommand_page");
    }

    @Override
    protected void onPause() {
        super.onPause();
        AnalyticsManager.getInstance().pageEnd("recommand_page");
    }

    /**
     * Request code 0 routes the picked doctor back to onActivityResult.
     */
    final void chooseDoctor() {
        Intent atcivityIntent = new Intent(PatientDetailRecommendation.this,
                DoctorFriendListActivity.class);
        atcivityIntent.putExtra("showRightBar", true);
        startActivityForResult(atcivityIntent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A doctor result fills the views straight from the returned extras rather than from the
        // cache, and it replaces doctorId; a missing "hospital" shows as empty text, and a missing
        // "id" sets doctorId back to 0.
        if (requestCode == 0) {
            if (data != null) {
                DebugLogCat.LogDbg("DEV", "in RESULT_DOCTOR");
                RoundImageView iv_head = (RoundImageView) findViewById(R.id.img_add_doctor);
                TextView tv_name = (TextView) findViewById(R.id.doctorname);
                TextView tv_hospital = (TextView) findViewById(R.id.doctorhospital);
                iv_head.loadImage(data.getStringExtra("headImageUrl"));
                tv_name.setText(data.getStringExtra("name"));
                tv_hospital.setText((data.getStringExtra("hospital") == null ? "" : data
                        .getStringExtra("hospital")));
                doctorId = data.getLongExtra("id", 0);

            }
        } else if (requestCode == 1) {
            if (data != null) {
                // The returned id is resolved through PatientService, and the refresh then shows
                // that patient.
                long patientId = data.getLongExtra("patientId", 0);
                patientEntity = PatientService.getInstance().getMyPatient(patientId);
                refreshViews();
            }
        }
    }

    @Override
    public BaseRequest taskWorking(String[] taskNames) {

        BaseRequest req = null;

        // Only the transfer task is handled; any other name returns null.
        if (taskNames[0].equals(Doctor_TransferTreatment.class.getName())) {
            req = new Doctor_TransferTreatment(doctorId, patientEntity.userId, transferReason);
            DebugLogCat.LogDbg("DEV", "in taskWorking req:" + req.toString());
        }
        return req;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] taskNames) {
        removeProgressDlg();
        if (req != null) {
            if (taskNames[0].equals(Doctor_TransferTreatment.class.getName())) {
                Api_BoolResp resp = (Api_BoolResp) req.getResponse();
                // A null response shows the server message if there is one, otherwise a fixed
                // retry text; a false value keeps the screen open with a failure reminder.
                if (resp == null) {

                    if (req.getReturnMessage() != null) {
                        showToast(req.getReturnMessage());
                    } else {
                        showToast("请求失败，请稍后重试");
                    }
                } else {

                    if (resp.value) {
                        showToast(getResources().getString(R.string.reminder_success));
                        finish();
                    } else {
                        showToast(getResources().getString(R.string.reminder_failed));
                    }
                    DebugLogCat.LogDbg("DEV",
                            "Doctor_TransferTreatment taskCompletereq:" + req);
                }
            }
        }
    }

}
