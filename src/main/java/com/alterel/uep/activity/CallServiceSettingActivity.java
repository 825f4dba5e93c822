/*
 * Screen where a doctor turns telephone consultation on or off and sets its price. On start it
 * sends a doctor-info request that drives the switch and a type-6 SKU lookup that fills the price
 * field, and it loads further price data on background tasks whose results are handled on the UI
 * thread. taskWorking builds the request named by params[0], and taskComplete handles that
 * response under the same key, so every action is a string-keyed round trip through getContent.
 * After a successful SKU save it reloads the SKU and then sends the switch state. If that last
 * step succeeds, it refreshes doctor info and closes the screen.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.request.Doctor_TelephoneConsultingSet;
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

/**
 * 
 * 电话问诊服务设置界面
 * 
 */
public class CallServiceSettingActivity extends BaseActivity implements TaskListener {


	/**
	 * Key passed to pageStart in onResume and pageEnd in onPause, so analytics time this screen
	 * only while it is in the foreground.
	 */
	private final String pageKey = "call_service";
	/**
	 * Request code matched in onActivityResult; a result carrying it puts its int "price" extra
	 * into the price field.
	 */
	final private int requestCodePrice = 1000;
	
	EditText priceEdit;
	
	float price;
	
	Switch switchBtn;
	
	//product
	Api_PRODUCT_SpuInfoEntity spuInfo;
	/**
	 * The doctor's existing SKU, taken as the first entry of the type-6 lookup; while null, a save
	 * adds a SKU instead of updating one.
	 */
	Api_PRODUCT_SkuInfoEntity skuInfo;
	
	private Api_DOCTOR_DoctorEntity doctorEntity;
	
	View priceView;
	TextView priceDescView;
	private TextView priceDesc2View;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_call_service_setting);
		setAsyncListener(this);
		initView();
	}
	
	public void initView(){
		
		priceView = this.findViewById(R.id.price_view);
		priceDescView = (TextView)this.findViewById(R.id.service_price_desc);
		priceDesc2View = (TextView)this.findViewById(R.id.service_price_desc2);
		// The hint is rendered as HTML so the suggested call length shows in a coloured font.
		priceDesc2View.setText(Html.fromHtml("患者购买该服务后，建议通话时长为<font color='#90CBC7'>10～15分钟</font>，并详细解答患者疑问。"));
		
		this.setTopbarTitle(R.string.call_service_setting, null);		
		setTopbarLeftbtn(R.drawable.topbtn_back,0,new CallServiceCloseListener(this));
		setTopbarRightbtn(0, R.string.submit, new CallServiceSaveClickListener(this));
		
		
		switchBtn = (Switch)findViewById(R.id.switch_btn);
		switchBtn.setOnCheckedChangeListener(new CallServiceCheckListener(this));
		
		TextView priceAdvice = (TextView)this.findViewById(R.id.price_advice);
		priceAdvice.setOnClickListener(new OpenPriceAdviceListener(this));
		
		priceEdit = (EditText)this.findViewById(R.id.editText1);
		priceEdit.addTextChangedListener(new PriceTextWatcher(this));
		
		View desc = this.findViewById(R.id.service_desc);
		desc.setOnClickListener(new HelpPhoneClickListener(this));
		
		// One dialog covers both requests below; taskComplete removes it on every completion.
		this.showProgressDlg();
		this.getContent(Doctor_GetDoctorInfo.class.getName());//获取医生信息
		this.getContent(Product_GetSkuInfoByUserId.class.getName());//获取服务费用信息		
		
		//load service fee
		Task.call(new ServiceFeeLoader(CallServiceSettingActivity.this), Task.BACKGROUND_EXECUTOR)
				.continueWith(new PriceHintCallback(CallServiceSettingActivity.this), Task.UI_THREAD_EXECUTOR);

		
	};

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are ignored, so the field keeps its current text.
        if (Activity.RESULT_OK != resultCode) {
            return;
        }

        switch (requestCode) {
            case requestCodePrice:
                if (null != data) {
                	// A missing extra defaults to 0, so the field would then show "0".
                	int p = data.getIntExtra("price",0);
                	priceEdit.setText(""+p);
                }
                break;

            default:
                break;
        }
    }


	//加载当前服务费用
	public void loadSkuPrice(){
		// Runs after every SKU lookup completes, fetching in the background and applying the
		// result on the UI thread.
		Task.call(new SpuInfoLoader2(this), Task.BACKGROUND_EXECUTOR)
				.continueWith(new SpuPriceCallback(this), Task.UI_THREAD_EXECUTOR);
	}
	
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;

		if(params[0].equals(Doctor_GetDoctorInfo.class.getName())){
			request = new Doctor_GetDoctorInfo();	
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			request = new Product_GetSkuInfoByUserId();
			((Product_GetSkuInfoByUserId)request).setType(6);
		}else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
			// With neither an existing SKU to update nor a template to add from, no request is
			// built and null is returned.
			if(skuInfo==null && spuInfo==null){
				return null;
			}
			Api_PRODUCT_SkuEntity entity = new Api_PRODUCT_SkuEntity();
			// 1 requests an update of skuInfo; it becomes 0 below when a new SKU is added from
			// spuInfo.
			int addOrUpdate = 1;
			try{
				if(skuInfo==null){
					addOrUpdate = 0;
					entity.spuId = spuInfo.id;
					// The field holds whole units and the server holds hundredths, so "30" is sent
					// as 3000; unparsable text takes the 0 fallback.
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0)*100;
					entity.icon = spuInfo.icon;
					entity.description = spuInfo.description;
					entity.name = spuInfo.name;
				}else{
					entity.id = skuInfo.id;
					entity.spuId = skuInfo.spuId;
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0)*100;
					if(spuInfo!=null){
						entity.icon = spuInfo.icon;
						entity.description = spuInfo.description;
						entity.name = spuInfo.name;
					}
				}
				
			}catch(Exception e){}
			request = new Product_AddOrUpdateSku(entity,addOrUpdate);
		}else if(params[0].equals(Doctor_TelephoneConsultingSet.class.getName())){
			int status = 0;
			// The switch maps to status 1 when on and 0 when off.
			if(switchBtn.isChecked()){
				status = 1;
			}
			
			request = new Doctor_TelephoneConsultingSet(status);
		}

		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (null == request) {
			return;
		}

		if(params[0].equals(Doctor_GetDoctorInfo.class.getName())){
			this.doctorEntity = (Api_DOCTOR_DoctorEntity)request.getResponse();
			if(doctorEntity!=null){
				//refresh doctor info
				MainApplication.getInstance().doctorEntity = doctorEntity;
				
				// Only zero means off; any other value turns the switch on.
				if(doctorEntity.telephoneConsultingSet==0){
					switchBtn.setChecked(false);
				}else{
					switchBtn.setChecked(true);
				}
			}else{
				this.showToast(R.string.connect_server_error);
			}
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			Api_PRODUCT_SkuInfoEntity_ArrayResp resp = (Api_PRODUCT_SkuInfoEntity_ArrayResp)request.getResponse();
			// Only the first SKU is used; an empty or missing list leaves the field unchanged.
			if(resp!=null && resp.value!=null && resp.value.size()>0){
				//update offical price	    		
				skuInfo = resp.value.get(0);	    		
				// Hundredths become whole units with truncation: 2599 gives 25.99, which shows as
				// "25".
				float p = (skuInfo.price)/100.0F;
				int AlterPrice = (int)p;
				
				priceEdit.setText(""+AlterPrice);
			}

			// Called whether or not a SKU was found.
			this.loadSkuPrice();
		}else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			if(resp!=null && resp.value==true){
				// A save is a chain: this reload makes skuInfo hold the saved record, then the
				// switch state is sent.
				this.getContent(Product_GetSkuInfoByUserId.class.getName());//获取服务费用信息

				this.getContent(Doctor_TelephoneConsultingSet.class.getName());
			}else{
				this.showToast("服务设置失败,请重试");
			}
		}else if(params[0].equals(Doctor_TelephoneConsultingSet.class.getName())){
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			if(resp!=null && resp.value==true){
				this.showToast("服务设置成功");
				
				//刷新医生信息
				this.getContent(Doctor_GetDoctorInfo.class.getName());//获取医生信息
				
				this.finish();
			}else{
				this.showToast("服务设置失败,请重试");
			}
		}
		 

	}

	@Override
	protected void onPause() {
		super.onPause();
		AnalyticsManager.getInstance().pageEnd(pageKey);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsManager.getInstance().pageStart(pageKey);
	}

}
