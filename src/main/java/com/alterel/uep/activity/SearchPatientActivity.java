/*
 * Sets up a patient search screen: a text watcher and a close button on the search bar, and a
 * CustomExpandableListView backed by PatientListAdapter2. Once the views exist, a PatientLoadTask
 * is started with this activity. taskWorking builds a Common_SearchHospitals request when args[0]
 * names that class. taskComplete removes the progress dialog and casts the hospital result when
 * there is one.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.adapter.PatientListAdapter2;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_SearchHospitals;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;

public class SearchPatientActivity extends BaseActivity implements TaskListener{
	
	private PatientListAdapter2 patientAdapter;
	Api_DOCTOR_MyPatientEntity_ArrayResp patientResult;
	CustomExpandableListView patientList;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_patient);
		
		setAsyncListener(this);
        initPatientViews();
        
        // The adapter and list are created before the load task starts, so both are in place when
        // the task gets this activity.
        PatientLoadTask task = new PatientLoadTask(this);
        task.execute();
	}
	
	
	
	public void initPatientViews() {
		this.initTopStatusBar();
		View view1 = this.findViewById(R.id.title_bar_view);
		view1.setVisibility(View.GONE);
		
		EditText searchView = (EditText)this.findViewById(R.id.searchEdit);
		searchView.addTextChangedListener(new PatientSearchTextWatcher(this));
		
		Button btn1 = (Button)this.findViewById(R.id.cancel_btn);
		btn1.setOnClickListener(new PatientSearchCloseListener(this));
		
		patientList = (CustomExpandableListView)this.findViewById(R.id.listview1);
		// Passing null removes the default expand and collapse indicator from the groups.
		patientList.setGroupIndicator(null);
		patientAdapter = new PatientListAdapter2(this);
		patientList.setAdapter(patientAdapter);
	    
	}
	
	@Override
	public BaseRequest taskWorking(String[] args) {
		BaseRequest req = null;
		if (args[0].equals(Common_SearchHospitals.class.getName())) {
			// The fixed values 1 and 20 go with the query in args[1]; any other class name yields
			// null.
			Common_SearchHospitals request = new Common_SearchHospitals(args[1],1,20);
			req = request;
		} 
		return req;
	}



	@Override
	public void taskComplete(BaseRequest request, String[] args) {
		removeProgressDlg();
		// args[0] is compared only when the request is non-null.
		if (request == null) {

		} else if (args[0].equals(Common_SearchHospitals.class.getName())) {
			Api_COMMON_HospitalEntity_ArrayResp result = (Api_COMMON_HospitalEntity_ArrayResp) request
					.getResponse();
			if (result != null) {
			}
		}

	}

}
