/*
 * Lets a doctor set the price of a follow-up service, how many free days it includes and whether
 * new patients are charged, then submits these to the server. initViews wires the views, shows a
 * progress dialog and asks getContent for the doctor info and the doctor's existing sku. Each
 * named request is built in taskWorking and its result handled in taskComplete, both matching on
 * the class name in params[0]. Background Tasks separately load free-day options, spu info and a
 * fee hint. Prices are typed in whole units and sent to the server in hundredths.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.alterel.uep.adapter.FreeDayAdapter;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_PersonChargeSet;
import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.client.api.request.Product_GetSkuInfoByUserId;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.view.MyListView;

import bolts.Task;

public class MyServiceSettingActivity extends BaseActivity implements TaskListener {
	
	float price;
	private Switch freeDaySwitch;
	private MyListView listView;
	/**
	 * Same key passed to both pageStart and pageEnd so the analytics page visit pairs up.
	 */
	private final String pageKey = "month_followUp";
	FreeDayAdapter adapter;
	TextView priceDescView;
	/**
	 * First sku the server returns for this user; it stays null until loaded, and its presence
	 * decides whether the submit creates (flag 0) or updates (flag 1).
	 */
	private Api_PRODUCT_SkuInfoEntity skuEntity;
	
	private Api_DOCTOR_DoctorEntity doctorEntity;
	/**
	 * Compared in onActivityResult so only the expected result, one carrying an int "price" extra,
	 * changes the price field.
	 */
	private final int requestCode = 1000;
	/**
	 * Source of name, icon, description and day copied into the submitted sku entity.
	 */
	Api_PRODUCT_SpuInfoEntity spuEntity;
	EditText priceEdit;
	
	//初始化视图
	public void initViews(){
		priceDescView = (TextView)findViewById(R.id.service_price_desc);
		setTopbarTitle(R.string.my_service_setting, null);
		setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SettingFinishClickListener(this));
		setTopbarRightbtn(0, R.string.submit, new SaveServicePriceClickListener(this));
		View liView = findViewById(R.id.free_day_ly);
		freeDaySwitch = (Switch)findViewById(R.id.switch_btn);
		freeDaySwitch.setOnCheckedChangeListener(new ChargeSwitchListener(this, liView));

		((TextView)findViewById(R.id.price_advice)).setOnClickListener(new ServicePriceClickListener(this));
		priceEdit = (EditText)findViewById(R.id.editText1);
		priceEdit.addTextChangedListener(new ServicePriceWatcher(this));
		listView = (MyListView)findViewById(R.id.listview1);
		adapter = new FreeDayAdapter(this);
		// Default of 3 free days, replaced by the loaded sku's freeDay in taskComplete when one
		// exists.
		adapter.setSelectedDays(3);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ServiceItemClickListener2(this));
		
		// Removed in taskComplete, which calls removeProgressDlg on each completion, so the first
		// response to arrive closes it.
		showProgressDlg();
		getContent(Doctor_GetDoctorInfo.class.getName());
		getContent(Product_GetSkuInfoByUserId.class.getName());
		
		Task.call(new FetchFreeDaysTask(this), Task.BACKGROUND_EXECUTOR).continueWith(new ParamListCallback(this), Task.UI_THREAD_EXECUTOR);
		findViewById(R.id.service_desc).setOnClickListener(new ServiceSetupClickListener(this));
		
		reloadData();
		
		Task.call(new LoadServiceFeeTask(this), Task.BACKGROUND_EXECUTOR).continueWith(new ServiceFeeHintCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	protected void onActivityResult(int requestCode, int resultCode, Intent data){
    	if (Activity.RESULT_OK == resultCode && this.requestCode == requestCode && null != data) {
			// A missing extra yields 0, so the field would show "0".
			int price = data.getIntExtra("price", 0);
			priceEdit.setText(""+price);
		}
    }


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_my_service_setting);
		setAsyncListener(this);
		initViews();
	}
	
	public void reloadData(){
		Task.call(new LoadSpuInfoTask(this), Task.BACKGROUND_EXECUTOR);
	}

	@Override
	public BaseRequest taskWorking(String[] params) {
		// Names not handled below return null.
		BaseRequest req = null;
		if(params[0].equals(Doctor_GetDoctorInfo.class.getName())){
			req = new Doctor_GetDoctorInfo();
		}
		else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			Product_GetSkuInfoByUserId r = new Product_GetSkuInfoByUserId();
			r.setType(1);
			req = r;
		}
		else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
			Api_PRODUCT_SkuEntity entity = new Api_PRODUCT_SkuEntity();
			// 0 when no sku exists yet, 1 when the loaded sku is updated
			int updateFlag = 1;
			// Any exception inside is swallowed and the entity is still sent with whatever fields
			// were set and the flag reached so far.
			try {
				if(skuEntity == null){
					updateFlag = 0;
					entity.spuId = spuEntity.id;
					// Typed text becomes hundredths: "25" gives 2500; text that is not a number
					// gives 0.
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0) * 100;
					entity.freeDay = adapter.getSelectedDays();
					entity.icon = spuEntity.icon;
					entity.description = spuEntity.description;
					entity.name = spuEntity.name;
					// A new sku starts with day 0, while consultDay takes the spu's day.
					entity.day = 0;
					entity.consultDay = spuEntity.day;
				}
				else{
					entity.id = skuEntity.id;
					entity.spuId = skuEntity.spuId;
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0) * 100;
					entity.day = skuEntity.day;
					// On update spuEntity may still be null; then consultDay, icon, description
					// and name are left unset.
					if(spuEntity != null){
						entity.consultDay = spuEntity.day;
						entity.icon = spuEntity.icon;
						entity.description = spuEntity.description;
						entity.name = spuEntity.name;
					}
					entity.freeDay = adapter.getSelectedDays();
				}
			} catch (Exception e) {
			}
			req = new Product_AddOrUpdateSku(entity, updateFlag);
			return req;
		}
		else if(params[0].equals(Doctor_PersonChargeSet.class.getName())){
			int charge;
			// Checked maps to charge 1, the inverse of taskComplete, which unchecks the switch
			// when the loaded charge is 0.
			if(freeDaySwitch.isChecked()){
				charge = 1;
			}
			else{
				charge = 0;
			}
			req = new Doctor_PersonChargeSet(charge);
			return req;
		}
		return req;
	}

	@Override
	public void taskComplete(BaseRequest data, String[] params) {
		removeProgressDlg();
		if(data != null){
			if(params[0].equals(Doctor_GetDoctorInfo.class.getName())){
				doctorEntity = (Api_DOCTOR_DoctorEntity)data.getResponse();
				if(doctorEntity != null){
					// Keeps the loaded doctor in the application object so it is available outside
					// this screen.
					MainApplication.getInstance().doctorEntity = doctorEntity;
					if(doctorEntity.charge == 0){
						freeDaySwitch.setChecked(false);
					}
					else{
						freeDaySwitch.setChecked(true);
					}
				}
				else{
					showToast(R.string.connect_server_error);
				}
			}	
			else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
				Api_PRODUCT_SkuInfoEntity_ArrayResp arr = (Api_PRODUCT_SkuInfoEntity_ArrayResp)data.getResponse();
				if(arr != null && arr.value != null && arr.value.size() > 0){
					skuEntity = arr.value.get(0);
					// Converts hundredths back to whole units, dropping any fraction: 2550 becomes
					// 25.5 and then 25.
					int cent = (int)(skuEntity.price / 100f);
					priceEdit.setText(""+cent);
					adapter.setSelectedDays(skuEntity.freeDay);
					// Needed so the list redraws with the loaded free-day selection.
					adapter.notifyDataSetChanged();
				}
			}
			else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
				AnalyticsManager.getInstance().event(this, "followUp_price");
				Api_BoolResp resp = (Api_BoolResp)data.getResponse();
				if(resp != null && resp.value){
					showToast("服务设置成功");
				}
				else{
					showToast("服务设置失败,请重试");
				}
			}
			else if(params[0].equals(Doctor_PersonChargeSet.class.getName())){
				AnalyticsManager.getInstance().event(this, "charge_toNewPatient");
				Api_BoolResp resp = (Api_BoolResp)data.getResponse();
				if(resp != null && resp.value){
					// Only after a successful charge change is the doctor info refreshed in the
					// background.
					Task.call(new ServiceDoctorRefreshTask(this), Task.BACKGROUND_EXECUTOR);
				}
				else{
					showToast("服务设置失败,请重试");
				}
			}
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		// onPause calls pageEnd and onResume calls pageStart, both with the same page key.
		AnalyticsManager.getInstance().pageEnd(pageKey);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageKey);
	}
}
