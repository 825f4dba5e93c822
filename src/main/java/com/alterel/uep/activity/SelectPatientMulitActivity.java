/*
 * Lets the doctor pick one or more patients from a grouped, expandable list, with a select-all
 * toggle and a send button in the top bar. onCreate reads the patient type from the intent and
 * registers for async callbacks. initView wires the listeners, then fills the adapter from
 * PatientService's cached page and expands each group. taskWorking and taskComplete pair up by
 * task name: a Doctor_GetPatientsByDoctorId response is saved to LocalDataStore and shown, and a
 * Session_CreateSession response opens ChatListActivity for selectedPatient. Toggling, searching,
 * confirming and closing are delegated to listener classes that hold this activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ImageView;

import bolts.Task;

import com.alterel.uep.adapter.MultiPatientAdapter;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetPatientsByDoctorId;
import com.alterel.uep.client.api.request.Session_CreateSession;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;

public class SelectPatientMulitActivity extends BaseActivity implements TaskListener {

    public static String openSessionKey = "OPEN_SESSION";
    CustomExpandableListView listView;
    MultiPatientAdapter adapter;


    ImageView clearButton;
    EditText searchEdit;

    Api_DOCTOR_MyPatientEntity_ArrayResp patientList;
    /**
     * Used by taskWorking for the session request's patient id and by startChat for the chat name;
     * a session task started while it is null fails at selectedPatient.userId.
     */
    Api_DOCTOR_MyPatientEntity selectedPatient;

    Handler handler = new Handler();
    /**
     * Taken from the "patient_type" intent extra (default 0) and used only to choose the cached
     * page.
     */
    private int patientType = 0;
    private String type = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_patientselect);

        patientType = this.getIntent().getIntExtra(
                "patient_type", 0);
        // Holds null when the "type" extra is absent, because getStringExtra returns null.
        type = this.getIntent().getStringExtra("type");

        setAsyncListener(this);
        initView();
    }

    public void initView() {
        this.setTopbarTitle(R.string.select_patient, null);
        this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
                new MultiCloseClickListener(this));
        // A text-only right button that uses the send label; the confirm listener acts on the
        // selection.
        this.setTopbarRightbtn(0, R.string.send_btn,
                new MultiConfirmClickListener(this));

        final ImageView selectAllView = (ImageView) findViewById(R.id.select_all_image);
        // The tag records the toggle state that SelectAllClickListener reads; it starts as
        // "unselected" because nothing is chosen on entry.
        selectAllView.setTag("unselected");
        findViewById(R.id.select_all_view).setOnClickListener(new SelectAllClickListener(this, selectAllView));

        adapter = new MultiPatientAdapter(this);

        listView = (CustomExpandableListView) this.findViewById(R.id.listview1);
        // Removing the default group arrow leaves group rows drawn entirely by
        // MultiPatientAdapter.
        listView.setGroupIndicator(null);
        listView.setAdapter(adapter);
        // A child tap toggles a patient through PatientToggleChildListener instead of opening a
        // chat directly.
        listView.setOnChildClickListener(new PatientToggleChildListener(this));
        listView.setOnGroupClickListener(new MultiGroupClickListener(this));

        initSearch();
        // With a null cache result nothing is shown and no groups are expanded until a patient
        // request completes.
        patientList = PatientService.getInstance().getPatientsPage(patientType);
        if (patientList != null) {
            listView.onRefreshComplete();
            adapter.setData(patientList);
            // Expands every group built by setData so all patients can be toggled without opening
            // headers.
            for (int i = 0; i < adapter.groupList.size(); i++) {
                listView.expandGroup(i);
            }
        }
    }


    public void initSearch() {
        clearButton = (ImageView) this.findViewById(R.id.ivDeleteText);
        searchEdit = (EditText) this.findViewById(R.id.etSearch);

        // The clear button and the text watcher are both bound to this activity, which lets them
        // reach searchEdit and the adapter.
        clearButton.setOnClickListener(new MultiClearClickListener(this));
        searchEdit.addTextChangedListener(new MultiPatientSearchWatcher(this));
    }


    /**
     * Launches ChatListActivity with the session id, type 2 and actionType "patient"; the name
     * extra is added only for a non-null entity.
     */
    private void startChat(long sessionId, Api_DOCTOR_MyPatientEntity entity) {
        Intent intent = new Intent(this, ChatListActivity.class);
        if (entity != null) {
            intent.putExtra("name", entity.name);
        }
        intent.putExtra("sessionId", sessionId);
        intent.putExtra("type", 2);
        intent.putExtra("actionType", "patient");
        startActivity(intent);
    }

    @Override
    protected void onResume() {

        super.onResume();

    }

    /**
     * Back finishes the activity and is consumed; other keys go on to the default handling.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Both checks use taskNames[0]; an unknown name leaves the result null. Session requests are
     * built with 2 plus the selected patient's userId.
     */
    public BaseRequest taskWorking(String[] taskNames) {
        BaseRequest baseRequest = null;
        if (taskNames[0].equals(Doctor_GetPatientsByDoctorId.class.getName())) {
            baseRequest = new Doctor_GetPatientsByDoctorId();
        }
        if (taskNames[0].equals(Session_CreateSession.class.getName())) {
            baseRequest = new Session_CreateSession(2);
            ((Session_CreateSession) baseRequest)
                    .setPatientId(selectedPatient.userId);
        }
        return baseRequest;
    }

    /**
     * removeProgressDlg runs before the null check, so the dialog is dismissed on every
     * completion, failed ones included.
     */
    public void taskComplete(BaseRequest req, String[] taskNames) {
        removeProgressDlg();
        if (req == null) {
            return;
        }
        if (taskNames[0].equals(Doctor_GetPatientsByDoctorId.class.getName())) {
            patientList = (Api_DOCTOR_MyPatientEntity_ArrayResp) req
                    .getResponse();
            // Only a non-null list is persisted, while onRefreshComplete still runs so a failed
            // load ends the refresh state.
            if (patientList != null) {
                LocalDataStore.getInstance().savePatients(patientList);
            }
            listView.onRefreshComplete();
            if (req.getResponse() != null) {
                adapter.setData(patientList);
            }
        } else if (taskNames[0].equals(Session_CreateSession.class.getName())) {
            Api_SESSION_Session session = (Api_SESSION_Session) req
                    .getResponse();
            if (session != null) {
                // When the session is new to LocalDataStore, a cache flush is queued on the
                // background executor; startChat then runs at once either way.
                if (LocalDataStore.getInstance().getSession(session.id) == null) {
                    Task.call(new MultiFlushCacheCallable(this),
                            Task.BACKGROUND_EXECUTOR);
                }
                startChat(session.id, selectedPatient);
            }
        }
    }
}
