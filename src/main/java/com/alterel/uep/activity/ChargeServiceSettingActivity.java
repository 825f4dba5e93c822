/*
 * Lets a doctor switch paid service on or off for one patient and shows the monthly price.
 * initView reads the patient id and enables the switch only for doctor status 2. It also requests
 * the current charge status and starts a background load of the service end date; onResume fetches
 * the monthly SKU. taskWorking builds each request from its class name. taskComplete then updates
 * the switch or the price label, or, after a save, shows the result and closes.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetChargeStatusByUserId;
import com.alterel.uep.client.api.request.Doctor_ServiceChargeSetting;
import com.alterel.uep.client.api.request.Product_GetSkuInfoByUserId;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_ServiceSettingEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.MainApplication;

/**
 * 
 * 购买服务设置
 * 
 * 
 * 
 */
public class ChargeServiceSettingActivity extends BaseActivity implements TaskListener {

	/**
	 * Shows the server's charge status and also supplies the value sent on save.
	 */
	private Switch switchBtn;
	TextView endTimeView;
	
	/**
	 * Is 0 when the intent has no "patientId" extra.
	 */
	long patientId;
	
	//月费会员信息
	Api_PRODUCT_SkuInfoEntity skuInfo;	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.charge_service_seting);
		this.setAsyncListener(this);
		this.initView();
	};
	
	
	
	public void initView(){
		
		this.setTopbarTitle(R.string.charge_service_setting, null);		
		setTopbarLeftbtn(R.drawable.topbtn_back,0,new ChargeServiceCloseListener(this));
		setTopbarRightbtn(0, R.string.save, new ChargeServiceSaveListener(this));
		
		this.patientId = this.getIntent().getLongExtra("patientId", 0);
		
		switchBtn = (Switch)this.findViewById(R.id.switch_btn);
		endTimeView = (TextView)this.findViewById(R.id.service_end_time);
		
		View monthService = this.findViewById(R.id.service_month_price_ly);
		// Only status 2 enables the switch and makes the monthly-price row clickable; any other
		// status leaves the switch disabled and the row without a click handler.
		if(MainApplication.getInstance().getDoctorEntity().status==2){
			switchBtn.setEnabled(true);
			monthService.setOnClickListener(new ChargeMonthOpenListener(this));
		}else{
			switchBtn.setEnabled(false);
		}
		
		View desc = this.findViewById(R.id.service_desc);
		desc.setOnClickListener(new ChargeServiceHelpClickListener(this));
		
		this.getContent(Doctor_GetChargeStatusByUserId.class.getName());//获取当前收费状态
		this.loadServiceStatus();
	}
	

	@Override
	protected void onResume() {
		super.onResume();
		this.getContent(Product_GetSkuInfoByUserId.class.getName());//获取月费信息
	}

	/**
	 * PurchaseServiceLoader runs on the Bolts background executor, and ServiceEndDateCallback2
	 * then runs on the UI thread, where it can update views.
	 */
	public void loadServiceStatus(){
		//加载服务信息
		Task.call(new PurchaseServiceLoader(this), Task.BACKGROUND_EXECUTOR)
				.continueWith(new ServiceEndDateCallback2(this), Task.UI_THREAD_EXECUTOR);
	}
	
	/**
	 * Returns true only for status 2. Otherwise it shows a dialog whose confirm button is handled
	 * by DoctorLicenseOpenListener, and returns false.
	 */
	public boolean checkCertified(){
		boolean status = false;
		//check certified
		if(MainApplication.getInstance().getDoctorEntity().status!=2){
			String title = "您需要完成医师执业证书审核后才能操作";
			
			this.showAlertDlg2(title, R.string.dialogtitle, R.string.cancel,
					null, R.string.goconfirm, new DoctorLicenseOpenListener(this), false);
		}else{
			status = true;
		}

		return status;
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;

		if(params[0].equals(Doctor_GetChargeStatusByUserId.class.getName())){
			// Uses service type 0, the same value the save request sets.
			request = new Doctor_GetChargeStatusByUserId(patientId);
			((Doctor_GetChargeStatusByUserId)request).setServiceType(0);
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			request = new Product_GetSkuInfoByUserId();
			((Product_GetSkuInfoByUserId)request).setType(1);
		}else if(params[0].equals(Doctor_ServiceChargeSetting.class.getName())){
			int status = 0;
			// The switch is read when the request is built, so the saved status is 1 when checked
			// and 0 otherwise.
			if(switchBtn.isChecked()==true){
				status = 1;
			}
			request = new Doctor_ServiceChargeSetting(this.patientId,status);
			((Doctor_ServiceChargeSetting)request).setServiceType(0);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (null == request) {
			return;
		}

		if(params[0].equals(Doctor_GetChargeStatusByUserId.class.getName())){
			Api_DOCTOR_ServiceSettingEntity entity = (Api_DOCTOR_ServiceSettingEntity)request.getResponse();
			
			if(entity!=null){
				// Only status 0 clears the switch; any other value checks it.
				if(entity.status==0){
					switchBtn.setChecked(false);
				}else{
					switchBtn.setChecked(true);
				}
			}
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			Api_PRODUCT_SkuInfoEntity_ArrayResp resp = (Api_PRODUCT_SkuInfoEntity_ArrayResp)request.getResponse();
			if(resp!=null && resp.value!=null && resp.value.size()>0){
				//update offical price	    
				try{
					TextView priceView = (TextView)this.findViewById(R.id.service_month_price);				
					// Only the first SKU in the list is used. The price is divided by 100 and
					// truncated, e.g. 2999 becomes 29.99F and then 29, shown as "29元/月".
					skuInfo = resp.value.get(0);
					
					float p = (skuInfo.price)/100.0F;
					int AlterPrice = (int)p;
					priceView.setText(AlterPrice+"元/月");
				}catch(Exception ex){}
				
			}
		}else if(params[0].equals(Doctor_ServiceChargeSetting.class.getName())){
			Api_BoolResp bresp = (Api_BoolResp)request.getResponse();
			if(bresp!=null){
				if(bresp.value==true){
					// The toast reflects the switch state that was sent; a false value or no
					// response keeps the page open.
					if(switchBtn.isChecked()){
						this.showToast("收费设置已开启");
					}else{
						this.showToast("收费设置已关闭");
					}
					
					this.finish();
				}else{
					this.showToast("操作失败请重试");
				}
			}else{
				this.showToast("操作失败请重试");
			}
		}
	}

}
