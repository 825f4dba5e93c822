/*
 * Lists teaching files in an expandable list and lets FileItemClickListener open them. The
 * arguments read in initViews supply fromAction, actionType and sessionId, which the item listener
 * forwards when fromAction is present. The file list is requested once, when the view is built.
 * The response goes into the shared adapter that the group and item listeners also read.
 */
package com.alterel.uep.patient;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.alterel.uep.adapter.FileListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.File_GetFileList;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomExpandableListView;
import com.alterel.uep.view.ListScrollListener;

public class TeachFileListFragment extends  BaseFragment implements ApiRequestHandler, ListScrollListener {
	/**
	 * Shared with FileGroupClickListener and FileItemClickListener, which read group keys,
	 * expansion flags and entities from it.
	 */
	FileListAdapter adapter;
	private CustomExpandableListView teachListView;
	
	/**
	 * Stays 0 when there are no arguments or no sessionId entry.
	 */
	long sessionId;
	String fromAction;
	String actionType;
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view =inflater.inflate(R.layout.fragment_patient_teach, container,false);
		setRequestHandler(this);
		initViews(view);
		return view;
	}
	
	public void initViews(View v){
		Bundle bundle = getArguments();
		if(bundle!=null){
			fromAction = bundle.getString("fromAction");
			actionType = bundle.getString("actionType");
			sessionId = bundle.getLong("sessionId", 0L);
		}
		teachListView = (CustomExpandableListView)v.findViewById(R.id.listview1);
		
		adapter=new FileListAdapter(getActivity());
		
		
		
		teachListView.setAdapter(adapter);
		
		teachListView.setOnChildClickListener(new FileItemClickListener(this));
		teachListView.setOnGroupClickListener(new FileGroupClickListener(this));
		
		// Loading starts here rather than in onResume, so returning to the fragment does not
		// refresh the list.
		showLoading();
		getContent(File_GetFileList.class.getName());
	}


	@Override
	public void onResume() {
		super.onResume();
	}
	
	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public boolean onScrollEnd(AbsListView view, boolean up) {
		return false;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		//NOOP
		
	}

	@Override
	public boolean canLoadMore() {
		return false;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {}

	@Override
	public BaseRequest createRequest(String[] args) {
		if(args[0].equals(File_GetFileList.class.getName())){
			File_GetFileList r=new File_GetFileList();
			r.setType(4);
			return r;
		}
		return null;
	}

	@Override
	public void onResponse(BaseRequest request, String[] args) {
		hideLoading();
		if(request!=null){
			if(args[0].equals(File_GetFileList.class.getName())){
				Api_FILE_UserFileEntity_ArrayResp response=(Api_FILE_UserFileEntity_ArrayResp)request.getResponse();
				// A null response or value leaves the adapter's previous data in place.
				if(response!=null){
					if(response.value!=null){
						adapter.setData(response.value);						
					}
				}
			}
		}
	}	
}
