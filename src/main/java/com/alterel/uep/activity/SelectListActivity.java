/*
 * One list screen serves several picks, chosen by the selectType extra, which is a string resource
 * id and also the title: province, city, hospital, department, title and cancer. A province or
 * city pick stores the value in SharedDataStore and opens this screen again for the next level
 * with startActivityForResult. The hospital level either finishes with RESULT_OK, which
 * onActivityResult passes back up through each level, or opens AddFriendListActivity when
 * addfriend is set. Department and title are written straight into the app's doctor entity. Cancer
 * is a multi-select toggle kept in the static selectedCancers map, whose values are filled with
 * param ids once the list loads.
 */
package com.alterel.uep.activity;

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
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_StringArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import java.util.HashMap;

/**
 * 公共列表页面<br>
 */
public class SelectListActivity extends BaseActivity implements TaskListener {
	
	ListView listView;
	SelectListAdapter adapter;
	/**
	 * Both the province and city responses land here; selectType decides which one a given screen
	 * holds.
	 */
	Api_StringArrayResp stringItems;
	Api_COMMON_HospitalEntity_ArrayResp hospitalResp;
	/**
	 * Points to the same object as hospitalResp; onItemPicked reads this one.
	 */
	Api_COMMON_HospitalEntity_ArrayResp hospitalItems;
	Api_COMMON_ParamEntity_ArrayResp paramResp;
	int selectType;
	boolean multiSelect;
	boolean addFriend;
	View searchBar;
	ImageView clearButton;
	EditText searchEdit;
	/**
	 * Static, so every instance of this screen shares it; onCreate clears and reseeds it in cancer
	 * mode. Keys are cancer names and values their param ids as strings, or "" until the id is
	 * known.
	 */
	static volatile HashMap<String,String> selectedCancers = new HashMap<String,String>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_selectlist);
		// A missing extra gives 0, which matches none of the branches below, so no request is
		// sent.
		selectType = (int) getIntent().getIntExtra("selectType",0);
		multiSelect = (boolean) getIntent().getBooleanExtra("MultiSelect",false);
		addFriend = (boolean) getIntent().getBooleanExtra("addfriend",false);
		setTopbarTitle(selectType, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new CloseClickListener2(this));
		// Only multi-select screens get a confirm button, handled by CancerConfirmClickListener.
		if(multiSelect){
			setTopbarRightbtn(0, R.string.complete, new CancerConfirmClickListener(this));
		}
		
		searchBar = findViewById(R.id.top_searchbar);
		// Only the hospital level shows the search bar.
		if(selectType == R.string.choosehopital){
			searchBar.setVisibility(View.VISIBLE);
		}else{
			searchBar.setVisibility(View.GONE);
		}
		clearButton = (ImageView) findViewById(R.id.ivDeleteText);
		searchEdit = (EditText) findViewById(R.id.etSearch);
		clearButton.setOnClickListener(new ClearSearchClickListener2(this));
		searchEdit.addTextChangedListener(new HospitalSearchWatcher(this));
		
		adapter = new SelectListAdapter(this);
		listView = (ListView) findViewById(R.id.listview1);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ListItemClickListener(this));
		setAsyncListener(this);
		showProgressDlg();
		if(selectType==R.string.chooseprovince){
			getCacheRefresh(Common_GetProvinces.class.getName());
		}else if(selectType==R.string.choosecity){
			// The city and hospital levels read the choices stored by the earlier levels under
			// "province" and "city".
			getCacheRefresh(Common_GetCities.class.getName(), SharedDataStore.getInstance().readString("province"));
		}else if(selectType==R.string.choosehopital){
			getCacheRefresh(Common_GetHospitals.class.getName(), SharedDataStore.getInstance().readString("province"),SharedDataStore.getInstance().readString("city"));
		}else if(selectType==R.string.choosedepartment){
			getCacheRefresh(Common_GetParams.class.getName(), "doctor", "department");
		}else if(selectType==R.string.choosetitle){
			getCacheRefresh(Common_GetParams.class.getName(), "doctor", "title");
		}else if(selectType == R.string.choosecancer){
			// The map is reseeded from the doctor's saved cancers with empty ids; taskComplete
			// fills the ids in.
			selectedCancers.clear();
			Api_DOCTOR_DoctorEntity doctorEntity = MainApplication.getInstance().doctorEntity;
			if(doctorEntity != null && doctorEntity.dbEntity != null){
				//初始化之前选中的专科
				for(String cancer:doctorEntity.dbEntity.cancer){
					selectedCancers.put(cancer, "");
				}
			}
			getCacheRefresh(Common_GetParams.class.getName(), "common", "cancer");
		}
	}
	
	/**
	 * position indexes the list that was loaded for the current selectType.
	 */
	final void onItemPicked(int position){
		if(selectType == R.string.chooseprovince){
			String selectedItem = stringItems.value.get(position);
			SharedDataStore.getInstance().putValue("province", selectedItem);
			Intent newIntent = new Intent(this,SelectListActivity.class);
			newIntent.putExtra("selectType", R.string.choosecity);
			newIntent.putExtra("addfriend", this.addFriend);
			// The request code is the next level's resource id, which onActivityResult checks.
			startActivityForResult(newIntent, R.string.choosecity);
		}else if(selectType == R.string.choosecity){
			String selectedItem = stringItems.value.get(position);
			SharedDataStore.getInstance().putValue("city", selectedItem);
			Intent newIntent = new Intent(this,SelectListActivity.class);
			newIntent.putExtra("selectType", R.string.choosehopital);
			newIntent.putExtra("addfriend", this.addFriend);
			startActivityForResult(newIntent, R.string.choosehopital);
		}else if(selectType == R.string.choosehopital){
			String selectedItem = hospitalItems.value.get(position).name;
			if(this.addFriend){
				Intent newIntent = new Intent(this, AddFriendListActivity.class);
				newIntent.putExtra("hospitalId", hospitalItems.value.get(position).id);
				newIntent.putExtra("name", selectedItem);
				startActivity(newIntent);
			}else{
				SharedDataStore.getInstance().putValue("hospital", selectedItem);
				// The hospital id is stored boxed as a Long, next to the hospital name.
				SharedDataStore.getInstance().putValue("hospitalId", Long.valueOf(hospitalItems.value.get(position).id));
				setResult(RESULT_OK);
				finish();
			}
		}else if(selectType == R.string.choosedepartment){
			Api_DOCTOR_DoctorEntity doctorEntity = MainApplication.getInstance().doctorEntity;
			String selectedRoom = paramResp.value.get(position).value;
			// The pick is written into the shared doctor entity's dbEntity; nothing goes to
			// SharedDataStore for it.
			doctorEntity.dbEntity.room = selectedRoom;
			setResult(RESULT_OK);
			finish();
		}else if(selectType == R.string.choosetitle){
			Api_DOCTOR_DoctorEntity doctorEntity = MainApplication.getInstance().doctorEntity;
			String selectedTitle = paramResp.value.get(position).value;
			doctorEntity.dbEntity.postTitle = selectedTitle;
			setResult(RESULT_OK);
			finish();
		}else if(selectType == R.string.choosecancer){
			Api_DOCTOR_DoctorEntity doctorEntity = MainApplication.getInstance().doctorEntity;
			String selectedCancer = paramResp.value.get(position).value;
			// A tap toggles the entry. Tapping a cancer with id 12 adds name→"12", and tapping it
			// again removes it.
			if(selectedCancers.containsKey(selectedCancer)){
				selectedCancers.remove(selectedCancer);
			}else{
				selectedCancers.put(selectedCancer, ""+paramResp.value.get(position).id);
			}
			// Rows are redrawn so the adapter shows the toggled state.
			adapter.notifyDataSetChanged();
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Both levels pass RESULT_OK on, so one hospital pick closes the hospital, city and
		// province screens in turn.
		if(resultCode == RESULT_OK){
			if(requestCode == R.string.choosecity){
				setResult(RESULT_OK);
				finish();
			}else if(requestCode == R.string.choosehopital){
				setResult(RESULT_OK);
				finish();
			}
		}
	}

	@Override
	public void taskComplete(BaseRequest Request, String[] requestType) {
		removeProgressDlg();
		if(Request != null){
			if(requestType[0].equals(Common_GetProvinces.class.getName())){
				if(Request.getResponse() != null){
					stringItems = (Api_StringArrayResp)Request.getResponse();
					adapter.notifyDataSetChanged();
				}
			}else if(requestType[0].equals(Common_GetCities.class.getName())){
				if(Request.getResponse() != null){
					stringItems = (Api_StringArrayResp)Request.getResponse();
					adapter.notifyDataSetChanged();
				}
			}else if(requestType[0].equals(Common_GetHospitals.class.getName())){
				if(Request.getResponse() != null){
					hospitalResp = (Api_COMMON_HospitalEntity_ArrayResp)Request.getResponse();
					hospitalItems = hospitalResp;
					adapter.notifyDataSetChanged();
				}
			}else if(requestType[0].equals(Common_GetParams.class.getName())){
				if(Request.getResponse() != null){
					paramResp = (Api_COMMON_ParamEntity_ArrayResp)Request.getResponse();
					adapter.notifyDataSetChanged();
					// Ids are filled in for cancers seeded with "" from the doctor entity; a saved
					// name missing from the response keeps "".
					if(selectType == R.string.choosecancer){
						for(Api_COMMON_ParamEntity entity:paramResp.value){
							if(selectedCancers.containsKey(entity.value)){
								selectedCancers.put(entity.value, ""+entity.id);
							}
						}
					}
				}
			}
		}
	}

	@Override
	public BaseRequest taskWorking(String[] requestType) {
		if(requestType[0].equals(Common_GetProvinces.class.getName())) {
			return new Common_GetProvinces();
		}else if(requestType[0].equals(Common_GetCities.class.getName())) {
			return new Common_GetCities(requestType[1]);
		}else if(requestType[0].equals(Common_GetHospitals.class.getName())) {
			return new Common_GetHospitals(requestType[1],requestType[2]);
		}else if(requestType[0].equals(Common_GetParams.class.getName())) {
			// Params requests carry two string arguments, such as "doctor","department" or
			// "common","cancer".
			return new Common_GetParams(requestType[1],requestType[2]);
		}
		return null;
	}
	
}
