/*
 * Screen for setting a monthly membership fee. It requests the product template (SPU, argument 1)
 * and the doctor's existing type-1 SKU, then fills the price from the SKU or, if there is none,
 * from the template. Saving builds an add or update from the template fields plus the typed price.
 * A true response closes the screen.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.EditText;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.client.api.request.Product_GetSkuInfoByUserId;
import com.alterel.uep.client.api.request.Product_GetSpuInfo;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

/**
 * 月费会员收费设置
 * 
 *
 */
public class ChargeMonthSettingActivity extends BaseActivity implements TaskListener {

	EditText priceEdit;
	
	//product
	private Api_PRODUCT_SpuInfoEntity spuInfo;
	/**
	 * First type-1 SKU of the user; while null, a save adds a new SKU.
	 */
	private Api_PRODUCT_SkuInfoEntity skuInfo;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_charge_month_setting);
		this.setAsyncListener(this);
		this.initView();
	}
	
	public void initView(){		
		priceEdit = (EditText)this.findViewById(R.id.service_price);
		
		this.setTopbarTitle(R.string.charge_month_service_price, null);		
		setTopbarLeftbtn(R.drawable.topbtn_back,0,new ChargeMonthCloseListener(this));
		setTopbarRightbtn(0, R.string.save, new ChargeMonthSaveListener(this));
		
		this.getContent(Product_GetSpuInfo.class.getName());
		this.getContent(Product_GetSkuInfoByUserId.class.getName());//获取月费信息
	}
	
	@Override
	public BaseRequest taskWorking(String[] params) {
		BaseRequest request = null;

		if(params[0].equals(Product_GetSpuInfo.class.getName())){
			// Argument 1 pairs with type 1 in the SKU lookup below.
			request = new Product_GetSpuInfo(1);
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			request = new Product_GetSkuInfoByUserId();
			((Product_GetSkuInfoByUserId)request).setType(1);
		}else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
			// Both branches copy the name, icon, description and day counts from the template, so
			// no save is built without it.
			if(spuInfo==null){
				return null;
			}
			Api_PRODUCT_SkuEntity entity = new Api_PRODUCT_SkuEntity();
			// 0 requests an add; the update branch sets 1 and also sends the existing SKU id.
			int newOne = 0;
			try{
				if(skuInfo==null){
					//invoke add
					entity.spuId = spuInfo.id;
					entity.name = spuInfo.name;
					// Whole units typed become hundredths: "50" is sent as 5000, and unparsable
					// text takes the 0 fallback.
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0)*100;
					entity.icon = spuInfo.icon;
					entity.description = spuInfo.description;
					entity.consultDay = spuInfo.day;
					entity.freeDay = spuInfo.freeDay;
				}else{
					//invoke update
					entity.id = skuInfo.id;
					entity.spuId = spuInfo.id;
					entity.name = spuInfo.name;
					entity.price = CommonUtils.toInt(priceEdit.getText().toString(), 0)*100;
					entity.icon = spuInfo.icon;
					entity.description = spuInfo.description;
					entity.consultDay = spuInfo.day;
					entity.freeDay = spuInfo.freeDay;
					newOne = 1;
					
				}
				
			}catch(Exception e){}
			request = new Product_AddOrUpdateSku(entity,newOne);
		}
		return request;
	}

	@Override
	public void taskComplete(BaseRequest request, String[] params) {
		removeProgressDlg();
		if (null == request) {
			return;
		}

		if(params[0].equals(Product_GetSpuInfo.class.getName())){
			this.spuInfo = (Api_PRODUCT_SpuInfoEntity)request.getResponse();
		}else if(params[0].equals(Product_GetSkuInfoByUserId.class.getName())){
			Api_PRODUCT_SkuInfoEntity_ArrayResp resp = (Api_PRODUCT_SkuInfoEntity_ArrayResp)request.getResponse();
			if(resp!=null && resp.value!=null && resp.value.size()>0){
				try{
					//update price	    		
					this.skuInfo = resp.value.get(0);
					
					// Truncating conversion: 4999 gives 49.99, which shows as "49".
					float p = (skuInfo.price)/100.0F;
					int AlterPrice = (int)p;
					
					priceEdit.setText(""+AlterPrice);
				}catch(Exception ex){}
			}
			
			//invoke alter price
			if(this.skuInfo==null && this.spuInfo!=null){
				try{
					float p = (spuInfo.price)/100.0F;
					int AlterPrice = (int)p;
					
					priceEdit.setText(""+AlterPrice);
				}catch(Exception ex){}
			}

		}else if(params[0].equals(Product_AddOrUpdateSku.class.getName())){
			Api_BoolResp resp = (Api_BoolResp)request.getResponse();
			// A false value leaves the screen open with no message; only a missing response shows
			// the failure toast.
			if(resp!=null){
				if(resp.value==true){
					this.finish();
				}
			}else{
				this.showToast("服务价格更新失败");
			}
		}
	}

}
