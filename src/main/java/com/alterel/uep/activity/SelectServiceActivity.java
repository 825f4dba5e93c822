/*
 * Lets the doctor choose services or service modes from a parameter list fetched from the server.
 * selectType, a string resource id, picks which list to use and also serves as the title.
 * selectedServices maps each parameter value to its id as a string. It is seeded from the doctor
 * entity with empty ids, completed when the parameter list arrives, and changed by toggleService.
 * saveSelection copies the keys back into the doctor entity, stores the ids comma-joined in
 * SharedDataStore and finishes with RESULT_OK. In edit mode a complete button saves; otherwise a
 * skip-style button and a footer step button are shown.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.util.HashMap;

public class SelectServiceActivity extends BaseActivity implements
        TaskListener {

	ListView listView;
	ServiceListAdapter adapter;

	Api_COMMON_ParamEntity_ArrayResp paramList;

	/**
	 * Holds an R.string id from the "selectType" extra; only chooseservice and chooseservicemode
	 * lead to a request or a save.
	 */
	int selectType;
	boolean editMode;
	/**
	 * Static, so it is shared by every instance and outlives the activity; onCreate clears it for
	 * both known select types.
	 */
	static HashMap<String, String> selectedServices = new HashMap<String, String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectlist);
		selectType = this.getIntent().getIntExtra("selectType", 0);
		editMode = this.getIntent().getBooleanExtra("bEdit", false);
		findViewById(R.id.top_searchbar).setVisibility(View.GONE);
		// The selectType resource id doubles as the top bar title.
		this.setTopbarTitle(selectType, null);
		this.setTopbarLeftbtn(R.drawable.topbtn_back, 0,
				new ServiceCloseClickListener(this));
		if (editMode) {
			this.setTopbarRightbtn(0, R.string.complete,
					new ServiceConfirmClickListener(this));
		} else {
			this.setTopbarRightbtn(0, R.string.jump,
					new ServiceHomeClickListener(this));
		}
		listView = (ListView) this.findViewById(R.id.listview1);
		// The footer step button exists only outside edit mode, where the right button leads
		// elsewhere instead of saving.
		if (!editMode) {
			View view = this.getLayoutInflater().inflate(
					R.layout.footer_button, null);
			((Button) view.findViewById(R.id.footerbtn))
					.setOnClickListener(new ServiceStepClickListener(this));
			listView.addFooterView(view);
		}
		TextView info = (TextView)this.findViewById(R.id.selectinfo);
		info.setVisibility(View.VISIBLE);
		if(selectType == R.string.chooseservice){
			info.setText(R.string.chooseserviceinfo);
		}else if(selectType == R.string.chooseservicemode){
			info.setText(R.string.chooseserviceinfo);
		}
		adapter = new ServiceListAdapter(this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ServiceItemClickListener(this));
		setAsyncListener(this);
		// Dismissed in taskComplete once the parameter request finishes.
		showProgressDlg();
		Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance().doctorEntity;
		if (selectType == R.string.chooseservice) {
			// Seeds keys from the doctor's current services with empty ids; the real ids are
			// filled in when the parameter list loads.
			selectedServices.clear();
			if (doctor != null) {
				for (String serviceId : doctor.myService) {
					selectedServices.put(serviceId, "");
				}
			}
			// The two trailing strings become taskNames[1] and taskNames[2], which taskWorking
			// passes to Common_GetParams.
			this.getCacheRefresh(Common_GetParams.class.getName(), "doctor",
					"service");
		} else if (selectType == R.string.chooseservicemode) {
			selectedServices.clear();
			if (doctor != null) {
				for (String serviceId : doctor.serviceMode) {
					selectedServices.put(serviceId, "");
				}
			}
			this.getCacheRefresh(Common_GetParams.class.getName(), "doctor",
					"serviceMode");
		}
	}

	/**
	 * Rebuilds the doctor's list from the map keys and saves the joined ids under "serviceId" or
	 * "serviceModeId", depending on selectType.
	 */
	final void saveSelection() {
		Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance().doctorEntity;
		if (selectType == R.string.chooseservice) {
			if (doctor != null) doctor.myService.clear();
			String paramId = "";
			// HashMap order is unspecified, so the order of the saved ids is not fixed.
			for (String param : selectedServices.keySet()) {
				if (doctor != null) doctor.myService.add(param);
				paramId += selectedServices.get(param);
				paramId+=",";
			}
			// Drops the trailing comma: entries with ids "3" and "7" give "3,7," and then "3,7";
			// an empty map leaves "".
			if(paramId.length()-1>0)
				paramId = paramId.substring(0, paramId.length()-1);
			SharedDataStore.getInstance().putValue("serviceId", paramId);
		} else if (selectType == R.string.chooseservicemode) {
			if (doctor != null) doctor.serviceMode.clear();
			String paramId = "";
			for (String param : selectedServices.keySet()) {
				if (doctor != null) doctor.serviceMode.add(param);
				paramId += selectedServices.get(param);
				paramId+=",";
			}
			if(paramId.length()-1>0)
				paramId = paramId.substring(0, paramId.length()-1);
			SharedDataStore.getInstance().putValue("serviceModeId", paramId);
		}
		this.setResult(RESULT_OK);
		this.finish();
	}

	/**
	 * Indexes paramList, so it needs the parameter response to have arrived; the map key is the
	 * entry's value and the stored id is its id as text.
	 */
	final void toggleService(int index) {
		String typeParam = paramList.value.get(index).value;
		if (selectedServices.containsKey(typeParam)) {
			selectedServices.remove(typeParam);
		} else {
			selectedServices.put(typeParam, paramList.value.get(index).id + "");
		}
		adapter.notifyDataSetChanged();
	}

	public BaseRequest taskWorking(String[] taskNames) {
		BaseRequest baseRequest = null;
		if (taskNames[0].equals(Common_GetParams.class.getName())) {
			baseRequest = new Common_GetParams(taskNames[1], taskNames[2]);
		}
		return baseRequest;
	}

	public void taskComplete(BaseRequest req, String[] taskNames) {
		removeProgressDlg();
		if (req == null) {
			return;
		}
		if (taskNames[0].equals(Common_GetParams.class.getName())) {
			if (req.getResponse() != null) {
				paramList = (Api_COMMON_ParamEntity_ArrayResp) req
						.getResponse();
				adapter.notifyDataSetChanged();

				// Replaces the empty ids of pre-seeded keys with server ids; keys with no matching
				// parameter keep "".
				for (Api_COMMON_ParamEntity cp : paramList.value) {
					if (selectedServices.containsKey(cp.value)) {
						selectedServices.put(cp.value, cp.id + "");
					}
				}
			}
		}
	}

}
