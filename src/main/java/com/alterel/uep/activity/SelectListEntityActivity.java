/*
 * Lets the user pick from the "common"/"cancer" parameter list when selectType is choosecancer or
 * updatepatientcancer; any other selectType loads nothing. A value passed in the "value" extra is
 * put into selectedMap first. When the list arrives, entries already in the map get their param id
 * as value.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.HashMap;

public class SelectListEntityActivity extends BaseActivity implements TaskListener{
	
	
	ListView listView;
	EntityListAdapter adapter;
	Api_COMMON_ParamEntity_ArrayResp paramResp;
	int selectType;
	boolean addFriend;
	final int resultRequestCode = 10001;
	String selectedValue = null;
	/**
	 * Keys are param values; a value is the same string until the list loads and then its id as a
	 * string.
	 */
	final HashMap<String,String> selectedMap = new HashMap<String,String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectlist);
		selectType = (int) getIntent().getIntExtra("selectType",0);
		addFriend = (boolean) getIntent().getBooleanExtra("addfriend",false);
		// A non-empty "title" extra is used in place of the title resource given by selectType.
		String sTitle = (String) getIntent().getStringExtra("title");
		if(!CommonUtils.isEmpty(sTitle)){
			setTopbarTitle(sTitle, null);
		}else{
			setTopbarTitle(selectType, null);
		}
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new EntityCloseClickListener(this));
		View searchBar = findViewById(R.id.top_searchbar);
		// This screen never shows the search bar.
		searchBar.setVisibility(View.GONE);
		if(getIntent().getStringExtra("value")!=null){
			selectedValue = getIntent().getStringExtra("value");
			// For example, value "X" is stored as X→"X" until taskComplete replaces it with X's
			// id.
			selectedMap.put(selectedValue, selectedValue);
		}
		adapter = new EntityListAdapter(this);
		listView = (ListView) findViewById(R.id.listview1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new EntityItemClickListener(this));
		setAsyncListener(this);
		// Only the two cancer modes send a request, so only they wait for one.
		if(selectType == R.string.choosecancer || selectType == R.string.updatepatientcancer){
			showProgressDlg();
			getCacheRefresh(Common_GetParams.class.getName(), "common", "cancer");
		}
	}

	@Override
	public BaseRequest taskWorking(String[] requestType) {
		if(requestType[0].equals(Common_GetParams.class.getName())) {
			return new Common_GetParams(requestType[1],requestType[2]);
		}
		return null;
	}

	@Override
	public void taskComplete(BaseRequest Request, String[] requestType) {
		removeProgressDlg();
		if(Request != null){
			if(requestType[0].equals(Common_GetParams.class.getName())){
				if(Request.getResponse() != null){
					paramResp = (Api_COMMON_ParamEntity_ArrayResp)Request.getResponse();
					adapter.notifyDataSetChanged();
					if(selectType == R.string.choosecancer || selectType == R.string.updatepatientcancer){
						// Only entries that match a value already in the map are updated; the rest
						// of the response adds nothing.
						for(Api_COMMON_ParamEntity entity:paramResp.value){
							if(selectedMap.containsKey(entity.value)){
								selectedMap.put(entity.value, ""+entity.id);
							}
						}
					}
				}
			}
		}
	}
	
}
