/*
 * Binds an archived patient record to a patient chosen from the doctor's list, then offers to
 * delete the archive. The archive arrives as JSON in the `patient` intent extra and fills the
 * header. Picking a patient goes through onActivityResult with request code 1, which stores the
 * chosen id in doctorId. The confirm button leads to taskWorking, which builds either the binding
 * request or the delete request from the class name in classNames[0]. taskComplete handles each
 * reply; a successful delete returns RESULT_OK with extra value "close" and finishes the activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_BindingPatientRecord;
import com.alterel.uep.client.api.request.Doctor_DeletePatient;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

public class PatientBingdingActivity extends BaseActivity implements TaskListener {

    public static String TAG = "PatientBingdingActivity";
    /**
     * The deserialized archive record. It stays null if the JSON fails to parse.
     */
    Api_DOCTOR_PatientBasicEntity patientBasic;
    /**
     * The patient picked on the selection screen, looked up through PatientService.
     */
    Api_DOCTOR_MyPatientEntity doctor;
    /**
     * The id of the picked patient. It stays 0 until onActivityResult finds a match.
     */
    long doctorId = 0;
    RoundImageView headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientbingding);
        // Registers this activity as the async listener before any request can start.
        setAsyncListener(this);
        initViews();
    }

    public void initViews() {
        try {
            patientBasic = Api_DOCTOR_PatientBasicEntity.deserialize(getIntent().getStringExtra("patient"));

        } catch (JSONException e) {
            DebugLogCat.LogDbg(TAG, "Json 数据转换出错");
        }

        // 标题
        setTopbarTitle(R.string.bingding_patient, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new BindingCloseClickListener(this));

        // 患者头像
        headView = (RoundImageView) findViewById(R.id.head);
        if(patientBasic != null) {
            // A missing head image or the literal string "null" both fall back to the default
            // patient icon.
            if (CommonUtils.isEmpty(patientBasic.headImg) || "null".equals(patientBasic.headImg)) {
                headView.setImageResource(R.drawable.patient_da_icon);
            } else {
                headView.setImageKey(patientBasic.headImg);
            }

            TextView name = (TextView) findViewById(R.id.name);
            TextView roomView = (TextView) findViewById(R.id.patientroom);

            name.setText(patientBasic.name);
            // The record's cancer field is what appears in the patientroom view.
            roomView.setText(patientBasic.cancer);
        }


        RoundImageView addDoc = (RoundImageView) findViewById(R.id.img_add_doctor);
        addDoc.setOnClickListener(new SelectPatientClickListener(this));
        final Button confirmButton = (Button) findViewById(R.id.bt_confirm_recommendation);// 确认按钮
        confirmButton.setOnClickListener(new BindPatientClickListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1 with result data is handled. A missing patientId reads as 0.
        if (requestCode == 1 && data != null) {
            long patientId = data.getLongExtra("patientId", 0);
            doctor = PatientService.getInstance().getMyPatient(patientId);
            RoundImageView addDoc = (RoundImageView) findViewById(R.id.img_add_doctor);
            TextView name = (TextView) findViewById(R.id.doctorname);
            TextView hospital = (TextView) findViewById(R.id.doctorhospital);

            // If the lookup returns null, the views and doctorId keep their previous values, while
            // the doctor field becomes null.
            if (doctor != null) {
                addDoc.loadImage(doctor.headImage);
                name.setText(doctor.name);
                hospital.setText(doctor.cancer);
                this.doctorId = patientId;
            }
        }
    }

    @Override
    public BaseRequest taskWorking(String[] classNames) {
        // Binding sends the archive's userId together with doctorId. Delete sends only the userId.
        // Any other class name yields no request.
        if (classNames[0].equals(Doctor_BindingPatientRecord.class.getName())) {
            return new Doctor_BindingPatientRecord(patientBasic.userId,doctorId);
        }else if(classNames[0].equals(Doctor_DeletePatient.class.getName())){
            return new Doctor_DeletePatient(patientBasic.userId);
        }else {
            return null;
        }
    }

    @Override
    public void taskComplete(BaseRequest request, String[] classNames) {
        // The progress dialog is closed on every outcome. A null request ends handling here.
        this.removeProgressDlg();
        if (request != null) {
            if (classNames[0].equals(Doctor_BindingPatientRecord.class.getName())) {
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                // A true value opens a confirm dialog whose confirm action is the delete listener.
                // Otherwise the server's message is shown, or a fixed "binding failed" text when
                // there is none.
                if (resp != null && resp.value) {
                    // 绑定成功后提示是否删除档案患者
                    showAlertDlg2("档案绑定成功！是否删除档案患者"+patientBasic.name, 0, R.string.confirm,new DeletePatientDialogListener(this), R.string.cancel,new BindingDialogCloseListener(this), false);
                } else {
                    if(request.getReturnMessage() != null){
                        showToast(request.getReturnMessage());
                    } else {
                        showToast("档案绑定失败");
                    }
                }

            } else if(classNames[0].equals(Doctor_DeletePatient.class.getName())){
                Api_BoolResp resp = (Api_BoolResp) request.getResponse();
                if (resp != null && resp.value) {
                    showToast("患者删除成功");
                    // The session update time is reset to 0 before the activity closes. The caller
                    // then receives RESULT_OK with extra value "close".
                    SessionManager.getInstance().setUpdateTime(0L);
                    Intent intent = new Intent();
                    intent.putExtra("value", "close");
                    setResult(RESULT_OK, intent);
                    finish();
                }else{
                    showToast("删除患者失败");
                }
            }
        }
    }
}
