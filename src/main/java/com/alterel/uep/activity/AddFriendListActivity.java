/*
 * Lists the doctors of one hospital, whose id and name come from intent extras, in an expandable
 * list with every group opened. A search box filters the list. The list reloads on every onResume,
 * on a cancelled scroll-end, and after a successful Friend_Request. Selecting a doctor opens
 * RequestFriendActivity with a trimmed copy of that doctor. Requests follow the same
 * getContent/taskWorking/taskComplete cycle, keyed by request class name.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;

import com.alterel.uep.adapter.DoctorBasicCallback;
import com.alterel.uep.adapter.ListAdapterHolder;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorByHospitalId;
import com.alterel.uep.client.api.request.Friend_Request;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

import org.json.JSONException;

public class AddFriendListActivity extends BaseActivity implements DoctorBasicCallback,TaskListener,ListScrollListener{
	CustomExpandableListView listView;
	ListAdapterHolder adapter;
	/**
	 * Read from the hospitalId extra, 0 when absent; every Doctor_GetDoctorByHospitalId request
	 * uses it.
	 */
	long hospitalId;
	EditText searchEdit;
	ImageView clearButton;
	/**
	 * Replaced by each hospital load before it is handed to the adapter.
	 */
	Api_DOCTOR_DoctorBasicEntity_ArrayResp doctorGroups;
	Handler handler=new Handler();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_addrbook);
		setTopbarTitle(getIntent().getStringExtra("name"),null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new AddFriendCloseListener(this));
        hospitalId=getIntent().getLongExtra("hospitalId",0);
		adapter = new ListAdapterHolder(this);
		adapter.setCallback(this);
		listView=(CustomExpandableListView) findViewById(R.id.listview1);  
		listView.setListener(this);
		listView.setAdapter(adapter);
		listView.setOnChildClickListener(new AddFriendChildClickListener(this));
		listView.setOnGroupClickListener(new AddFriendGroupClickListener(this));
		setAsyncListener(this);
		// The data itself loads in onResume, and taskComplete removes this dialog.
		showProgressDlg();
		initSearchView();
	}

	private  void  initSearchView(){
		searchEdit=(EditText) findViewById(R.id.etSearch);
		searchEdit.setHint("请输入姓名");
		clearButton=(ImageView) findViewById(R.id.ivDeleteText);
		clearButton.setOnClickListener(new AddFriendClearListener(this));
		searchEdit.addTextChangedListener(new SearchTextWatcher2(this));
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		
	}

	@Override
	public boolean onScrollEnd(AbsListView view,boolean hasCancel) {
		// Only a cancelled scroll-end reloads, with a progress dialog. Any other scroll-end does
		// nothing, and the result is always false.
		if(hasCancel){
			showProgressDlg();
			getContent(Doctor_GetDoctorByHospitalId.class.getName());
		}
		return false;
	}

	@Override
	public boolean canLoadMore() {
		// Always false, so the list never asks for a further page.
		return false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		// Reloads on every resume, so the list is current after returning from
		// RequestFriendActivity.
		getContent(Doctor_GetDoctorByHospitalId.class.getName());
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request=null;
		if(params[0].equals(Doctor_GetDoctorByHospitalId.class.getName())){
			request=new Doctor_GetDoctorByHospitalId(hospitalId);
		}else if(params[0].equals(Friend_Request.class.getName())){
			// params[1] is parsed with Long.valueOf, so non-numeric text throws
			// NumberFormatException here.
			request=new Friend_Request();
			((Friend_Request)request).setReqUserId(Long.valueOf(params[1]));
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request,String[] params) {
		removeProgressDlg();
		if(request!=null){
			if(params[0].equals(Doctor_GetDoctorByHospitalId.class.getName())){
				doctorGroups=(Api_DOCTOR_DoctorBasicEntity_ArrayResp) request.getResponse();
			    // The refresh indicator is ended before new data is set.
			    listView.onRefreshComplete();
				adapter.setData(doctorGroups);
				// Runs after setData, over adapter.groups, so every group is shown open.
				for(int i=0;i < adapter.groups.size();i++){
					listView.expandGroup(i);
				}
			}else if(params[0].equals(Friend_Request.class.getName())){
				Api_BoolResp boolResp=(Api_BoolResp)request.getResponse();
				// Only a true response reloads the list; a null or false response does nothing
				// further.
				if(boolResp!=null && boolResp.value){
					showProgressDlg();
					getContent(Doctor_GetDoctorByHospitalId.class.getName());
				}
			}
		}
		
	}
	@Override
	public void onDoctorBasicSelected(Api_DOCTOR_DoctorBasicEntity entity) {
		// Copies only id, avatar URL, name and hospital into a new entity before serializing it as
		// the doctor extra. A JSONException leaves the screen unchanged.
		Api_DOCTOR_DoctorBasicEntity doctor=new Api_DOCTOR_DoctorBasicEntity();
    	doctor.id=entity.id;
    	doctor.headerImageUrl=entity.headerImageUrl;
    	doctor.name=entity.name;
    	doctor.hospital=entity.hospital;
		Intent intent=new Intent(this,RequestFriendActivity.class);
		try {
			intent.putExtra("doctor", doctor.serialize().toString());
			startActivity(intent);
		} catch (JSONException e) {
		}
	}
}
