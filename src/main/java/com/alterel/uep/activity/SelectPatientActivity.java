/*
 * Shows the doctor's patients in a grouped, expandable list with a search box, and opens a chat
 * once a session is created for the chosen patient. onCreate reads the patient type from the
 * intent and registers the activity for async task callbacks. initView then fills the list
 * straight from PatientService's cached page. Background work runs through a pair of methods:
 * taskWorking builds a request from the task name, and taskComplete either refreshes the list from
 * a Doctor_GetPatientsByDoctorId response or turns a Session_CreateSession response into a
 * ChatListActivity launch. Clicks, search and the close button are handled by separate listener
 * classes that receive this activity.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import bolts.Task;

import com.alterel.uep.adapter.PatientGroupAdapter;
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
import com.alterel.uep.view.ListScrollListener;

public class SelectPatientActivity extends BaseActivity implements TaskListener,
        ListScrollListener {

	public static String openSessionKey = "OPEN_SESSION";
	CustomExpandableListView listView;
	PatientGroupAdapter adapter;

	ImageView clearButton;
	EditText searchEdit;

	Api_DOCTOR_MyPatientEntity_ArrayResp patientList;
	/**
	 * Read by taskWorking to build the session request and by taskComplete to name the chat, so it
	 * must be set before a Session_CreateSession task starts; if it is null there,
	 * selectedPatient.userId throws.
	 */
	Api_DOCTOR_MyPatientEntity selectedPatient;

	/**
	 * Created with the activity, so posted runnables run on the thread that built it, here the UI
	 * thread.
	 */
	Handler handler = new Handler();
	/**
	 * Comes from the "patient_type" intent extra, default 0, and selects which cached page
	 * PatientService returns.
	 */
	int patientType = 0;
	String type = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_patientselect);
		patientType = this.getIntent().getIntExtra(
				"patient_type", 0);
		type = this.getIntent().getStringExtra("type");
		// Registers this activity for its own taskWorking/taskComplete callbacks before any
		// request can start.
		setAsyncListener(this);
		initView();
	}

	public void initView() {
		this.setTopbarTitle(R.string.select_patient, null);
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new PatientCloseClickListener(this));

		adapter = new PatientGroupAdapter(this);

		listView = (CustomExpandableListView) this
				.findViewById(R.id.listview1);
		listView.setListener(this);
		listView.setGroupIndicator(null);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new PatientChildClickListener(this));
		listView.setOnGroupClickListener(new PatientGroupClickListener(this));

		initSearch();
		// Cached data is shown at once; if the cache returns null the list stays empty until a
		// patient request completes.
		patientList = PatientService.getInstance().getPatientsPage(patientType);
		if (patientList != null) {
			listView.onRefreshComplete();
			adapter.setData(patientList);
			// groupList is filled by setData, so every group is expanded only after the data is in
			// place, and no header has to be tapped.
			for (int i = 0; i < adapter.groupList.size(); i++)
				listView.expandGroup(i);
		}
	}

	public void initSearch() {
		clearButton = (ImageView) this
				.findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) this.findViewById(R.id.etSearch);
		searchEdit.setHint("输入患者姓名");
		clearButton.setOnClickListener(new PatientClearClickListener(this));
		searchEdit.addTextChangedListener(new PatientSearchWatcher2(this));
	}

	/**
	 * If entity is null the "name" extra is left out. "type" 2 and "actionType" "patient" are
	 * fixed for every chat opened from here.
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

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
                           int visibleItemCount, int totalItemCount) {

	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean outOfScreen) {
		// Only a scroll past the end posts PatientLoadTask2, so it runs after this callback
		// returns; the method always returns false.
		if (outOfScreen) {
			handler.post(new PatientLoadTask2(this));
		}
		return false;
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	/**
	 * Picks the request by comparing taskNames[0] with a request class name, and returns null for
	 * any other name. A session request is built with 2 and the selected patient's userId.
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

	public void taskComplete(BaseRequest req, String[] taskNames) {
		removeProgressDlg();
		// The progress dialog is dismissed first, so a null request still clears it before
		// returning.
		if (req == null) {
			return;
		}
		if (taskNames[0].equals(Doctor_GetPatientsByDoctorId.class.getName())) {
			patientList = (Api_DOCTOR_MyPatientEntity_ArrayResp) req
					.getResponse();
			if (patientList != null) {
				LocalDataStore.getInstance().savePatients(patientList);
			}
			// Called even when the response is null, so the refresh indicator always stops.
			listView.onRefreshComplete();
			// This is the same object as patientList, so a failed load keeps the old rows; unlike
			// initView, groups are not re-expanded here.
			if (req.getResponse() != null) {
				adapter.setData(patientList);
			}
		} else if (taskNames[0].equals(Session_CreateSession.class.getName())) {
			Api_SESSION_Session session = (Api_SESSION_Session) req
					.getResponse();
			if (session != null) {
				// The cache flush runs on a background executor only when the session is not yet
				// stored locally; the chat opens right away without waiting for it.
				if (LocalDataStore.getInstance().getSession(session.id) == null) {
					Task.call(new FlushCacheCallable(this),
							Task.BACKGROUND_EXECUTOR);
				}
				startChat(session.id, selectedPatient);
			}
		}
	}
}
