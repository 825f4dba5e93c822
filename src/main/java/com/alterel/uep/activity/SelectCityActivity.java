/*
 * Lets the user pick from a list whose kind is set by the selectType extra. That extra is a string
 * resource id that also becomes the title: province, city, hospital or parameter. Picking a
 * province stores it under the key province in SharedDataStore and opens this activity again for
 * cities, which reads that key to fetch its list. The chosen city comes back through
 * onActivityResult and is passed on as this activity's result, so both screens close together.
 * taskWorking builds each request, and taskComplete stores each result and then refreshes the
 * adapter.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Common_GetCities;
import com.alterel.uep.client.api.request.Common_GetHospitals;
import com.alterel.uep.client.api.request.Common_GetParams;
import com.alterel.uep.client.api.request.Common_GetProvinces;
import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_StringArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.SharedDataStore;

import java.util.HashMap;

public class SelectCityActivity extends BaseActivity implements TaskListener {

	// 当前选择的类型。 可以是省、市、医院、参数等
	int selectType;
	/**
	 * This comes from the MultiSelect extra; only when it is true does the top bar get a complete
	 * button handled by CancerConfirmListener.
	 */
	boolean multiSelect;

	CityListAdapter listAdapter;
	ListView listView;
	/** 医院搜索框 */
	View searchBar;
	EditText searchEdit;
	/** 搜索框的删除按钮 */
	ImageView clearIcon;

	/** 参数缓存，key = 参数的value, value = 参数的id */
	volatile static HashMap<String, String> idByValue = new HashMap<String, String>();

	/**
	 * Holds whichever province or city list arrived last, and onItemPicked indexes into it by list
	 * position.
	 */
	Api_StringArrayResp provinceOrCityResult;
	Api_COMMON_HospitalEntity_ArrayResp hospitalResult;
	Api_COMMON_ParamEntity_ArrayResp paramResult;
	Api_COMMON_HospitalEntity_ArrayResp lastHospitalResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectlist);

		selectType = this.getIntent().getIntExtra("selectType", 0);

		multiSelect = this.getIntent().getBooleanExtra("MultiSelect", false);

		setTopbarTitle(selectType, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SelectCityCloseListener(this));

		if (multiSelect) {
			setTopbarRightbtn(0, R.string.complete, new CancerConfirmListener(this));
		}

		searchBar = findViewById(R.id.top_searchbar);
		// The search bar is shown only when choosing a hospital.
		if (selectType == R.string.choosehopital) {
			searchBar.setVisibility(View.VISIBLE);
		} else {
			searchBar.setVisibility(View.GONE);
		}
		clearIcon = (ImageView) findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		clearIcon.setOnClickListener(new ClearSearchListener(this));
		searchEdit.addTextChangedListener(new CitySearchTextWatcher(this));

		listAdapter = new CityListAdapter(this);
		listView = (ListView) findViewById(R.id.listview1);
		listView.setAdapter(listAdapter);
		listView.setOnItemClickListener(new CityItemClickListener(this));

		this.setAsyncListener(this);

		// The progress dialog is shown only for province and city, the types that start a request
		// here.
		if (selectType == R.string.chooseprovince) {
			this.showProgressDlg();
			this.getCacheRefresh(Common_GetProvinces.class.getName());
		} else if (selectType == R.string.choosecity) {
			this.showProgressDlg();
			// This reads the province that the province screen stored just before opening this
			// one.
			String province = SharedDataStore.getInstance().readString("province");
			this.getCacheRefresh(Common_GetCities.class.getName(), province);
		}
	}

	/**
	 * Only the province and city types react to a pick here; every other type ignores it.
	 */
	final void onItemPicked(int pos) {
		if (selectType == R.string.chooseprovince) {
			String value = provinceOrCityResult.value.get(pos);
			SharedDataStore.getInstance().putValue("province", value);

			Intent nextIntent = new Intent(SelectCityActivity.this, SelectCityActivity.class);

			// The request code equals the city resource id, and onActivityResult checks it to
			// forward the chosen value.
			nextIntent.putExtra("selectType", R.string.choosecity);

			this.startActivityForResult(nextIntent, R.string.choosecity);
		} else if (selectType == R.string.choosecity) {
			String value = provinceOrCityResult.value.get(pos);
			Intent dataIntent = new Intent();
			dataIntent.putExtra("value", value);

			setResult(Activity.RESULT_OK, dataIntent);
			this.finish();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// On a matching OK result this screen finishes even when data is null; in that case no
		// result is set.
		if (resultCode == RESULT_OK && requestCode == R.string.choosecity) {
			if (data != null) {
				Intent result = new Intent();
				result.putExtra("value", data.getStringExtra("value"));
				setResult(Activity.RESULT_OK, result);
			}
			finish();
		}
	}

	// ------------------------------- TaskListener -------------------------------------------

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public com.alterel.uep.client.BaseRequest taskWorking(String[] args) {
		BaseRequest request = null;
		// Provinces need no argument and cities take args[1], while hospitals and params take
		// args[1] and args[2]; an unknown class name yields null.
		if (args[0].equals(Common_GetProvinces.class.getName())) {
			Common_GetProvinces req = new Common_GetProvinces();
			request = req;
		} else if (args[0].equals(Common_GetCities.class.getName())) {
			Common_GetCities req = new Common_GetCities(args[1]);
			request = req;
		} else if (args[0].equals(Common_GetHospitals.class.getName())) {
			request = new Common_GetHospitals(args[1], args[2]);
		} else if (args[0].equals(Common_GetParams.class.getName())) {
			request = new Common_GetParams(args[1], args[2]);
		}
		return request;
	}

	@SuppressWarnings({ "rawtypes", "unchecked" })
	@Override
	public void taskComplete(com.alterel.uep.client.BaseRequest request, String[] args) {
		this.removeProgressDlg();
		// Each branch stores its response only when it is non-null, then calls
		// notifyDataSetChanged so the list redraws from the stored fields.
		if (request == null) {

		} else if (args[0].equals(Common_GetProvinces.class.getName())) {
			if (request.getResponse() != null) {
				provinceOrCityResult = (Api_StringArrayResp) request.getResponse();
				listAdapter.notifyDataSetChanged();
			}
		} else if (args[0].equals(Common_GetCities.class.getName())) {
			if (request.getResponse() != null) {
				provinceOrCityResult = (Api_StringArrayResp) request.getResponse();
				listAdapter.notifyDataSetChanged();
			}
		} else if (args[0].equals(Common_GetHospitals.class.getName())) {
			if (request.getResponse() != null) {
				hospitalResult = (Api_COMMON_HospitalEntity_ArrayResp) request.getResponse();
				lastHospitalResult = hospitalResult; // 保存最后一次查询结果
				listAdapter.notifyDataSetChanged();
			}
		} else if (args[0].equals(Common_GetParams.class.getName())) {
			if (request.getResponse() != null) {
				paramResult = (Api_COMMON_ParamEntity_ArrayResp) request.getResponse();
				listAdapter.notifyDataSetChanged();

				// For cancer selection, each returned param whose value is already a key in
				// idByValue gets its id stored as text, so id 12 is stored as "12". Values not
				// already present are not added. The map is static, so its entries outlive this
				// activity instance.
				if (selectType == R.string.choosecancer) {
					for (Api_COMMON_ParamEntity param : paramResult.value) {
						if (idByValue.containsKey(param.value)) {
							idByValue.put(param.value, "" + param.id);
						}
					}
				}
			}
		}
	}
}
