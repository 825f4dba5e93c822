/*
 * Lets the user pick a hospital from three lists side by side: provinces, the cities of the chosen
 * province, and the hospitals of the chosen city. Each load starts the next: the provinces
 * response selects the first province and loads its cities, and that response selects the first
 * city and loads its hospitals, so the one call in initViews fills all three. taskWorking builds
 * each request from the class name and string arguments, and the results arrive in taskComplete.
 * Any RESULT_OK from an activity launched here is passed up and closes this screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.HospitalAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetCities;
import com.alterel.uep.client.api.request.Common_GetHospitals;
import com.alterel.uep.client.api.request.Common_GetProvinces;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_StringArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

/**
 * 选择医生医院
 * 
 */
public class SelectHospitalActivity extends BaseActivity implements TaskListener {
	
	private ListView provinceList;
	private ListView cityList;
	private ListView hospitalList;
	HospitalAdapter provinceAdapter;
	HospitalAdapter cityAdapter;
	HospitalAdapter hospitalAdapter;
	private String pageName = SelectHospitalActivity.class.getName();
	/**
	 * Comes from the "addfriend" extra and is false when the extra is missing.
	 */
	boolean addFriendMode = false;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_select_hospital);
		addFriendMode = (boolean) getIntent().getBooleanExtra("addfriend",false);
		setAsyncListener(this);
		initViews();
	}
	
	
	private void initViews(){
		initTopStatusBar();
		setTopbarTitle(R.string.select_hospital, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new HospitalCloseListener(this));
		TextView searchEdit = (TextView) findViewById(R.id.searchEdit);
		searchEdit.setOnClickListener(new OpenSearchClickListener2(this));
		
		provinceList = (ListView) findViewById(R.id.province_listview);
		provinceAdapter = new HospitalAdapter(this);
		provinceList.setAdapter(provinceAdapter);
		provinceList.setOnItemClickListener(new ProvinceItemClickListener(this));
		cityList = (ListView) findViewById(R.id.city_listview);
		cityAdapter = new HospitalAdapter(this);
		// Only the city adapter is put in city mode.
		cityAdapter.setCityMode(true);
		cityList.setAdapter(cityAdapter);
		cityList.setOnItemClickListener(new CityItemClickListener2(this));
		hospitalList = (ListView) findViewById(R.id.hospital_listview);
		hospitalAdapter = new HospitalAdapter(this);
		hospitalList.setAdapter(hospitalAdapter);
		hospitalList.setOnItemClickListener(new HospitalItemClickListener(this));
		// Only provinces are requested here; cities and hospitals follow from taskComplete.
		getCacheRefresh(Common_GetProvinces.class.getName());
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		// pageStart here and pageEnd in onPause use the same class-name key, so each visible span
		// is timed once.
		AnalyticsManager.getInstance().pageStart(pageName);
	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageName);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Any other result, such as a cancel, leaves this screen open.
		if(resultCode == RESULT_OK){
			setResult(RESULT_OK);
			finish();
		}
	}
	
	/**
	 * An empty name sends no request, so the chain stops and the lists further down keep their old
	 * contents.
	 */
	public void loadCities(String proviceName){
		if(!CommonUtils.isEmpty(proviceName)){
			getCacheRefresh(Common_GetCities.class.getName(), proviceName);
		}
	}

	public void loadHospitals(String proviceName,String cityName){
		if(!CommonUtils.isEmpty(proviceName) && !CommonUtils.isEmpty(cityName)){
			getCacheRefresh(Common_GetHospitals.class.getName(), proviceName ,cityName);
		}
	}

	@Override
	public BaseRequest taskWorking(String[] requestType) {
		if(requestType[0].equals(Common_GetProvinces.class.getName())) {
			return new Common_GetProvinces();
		}else if(requestType[0].equals(Common_GetCities.class.getName())) {
			// requestType holds the class name followed by the getCacheRefresh arguments: [name,
			// province] for cities and [name, province, city] for hospitals.
			return new Common_GetCities(requestType[1]);
		}else if(requestType[0].equals(Common_GetHospitals.class.getName())) {
			return new Common_GetHospitals(requestType[1],requestType[2]);
		}
		return null;
	}

	@Override
	public void taskComplete(BaseRequest Request, String[] requestType) {
		removeProgressDlg();
		if(Request != null){
			if(requestType[0].equals(Common_GetProvinces.class.getName())){
				if(Request.getResponse() != null){
					Api_StringArrayResp provinces = (Api_StringArrayResp)Request.getResponse();
					if(provinces != null){
						provinceAdapter.setItems(provinces.value);
						// Selecting position 0 makes the first province current, and its name
						// drives loadCities.
						provinceAdapter.setSelectedPosition(0);
						loadCities(provinceAdapter.getSelectedItem());
					}
				}
			}else if(requestType[0].equals(Common_GetCities.class.getName())){
				if(Request.getResponse() != null){
					Api_StringArrayResp cities = (Api_StringArrayResp)Request.getResponse();
					cityAdapter.setItems(cities.value);
					cityAdapter.setSelectedPosition(0);
					// Both current selections are used; on the first load this means the first
					// city of the first province.
					loadHospitals(provinceAdapter.getSelectedItem(), cityAdapter.getSelectedItem());
				}
			}else if(requestType[0].equals(Common_GetHospitals.class.getName())){
				if(Request.getResponse() != null){
					Api_COMMON_HospitalEntity_ArrayResp hospitals = (Api_COMMON_HospitalEntity_ArrayResp)Request.getResponse();
					// The hospital list is the last step and starts no further request.
					hospitalAdapter.setHospitals(hospitals.value);
				}
			}
		}
	}
}
