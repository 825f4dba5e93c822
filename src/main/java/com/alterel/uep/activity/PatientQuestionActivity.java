/*
 * Lets the doctor set the price of one product of spu type 8 and lists related orders beneath it.
 * On every resume it fetches the user's existing SKU and the orders for that spu type and event
 * type 2. The first SKU found fills the price box, and loadSkuInfo then runs a background task
 * followed by a UI-thread callback. Submitting builds either a new SKU from spuInfo or an update
 * of skuInfo. A successful save fetches the SKU again.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import bolts.Task;

import com.alterel.uep.adapter.OrderListAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_TelephoneConsultingSet;
import com.alterel.uep.client.api.request.Order_GetOrdersExt2;
import com.alterel.uep.client.api.request.Product_AddOrUpdateSku;
import com.alterel.uep.client.api.request.Product_GetSkuInfoByUserId;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SkuInfoEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

public class PatientQuestionActivity extends BaseActivity implements TaskListener {

    private ListView listView;
    EditText priceInput;
    /**
     * The first SKU returned for this user; null makes a submit create a new SKU instead of
     * updating.
     */
    Api_PRODUCT_SkuInfoEntity skuInfo;
    /**
     * Source of icon, description and name for the SKU being submitted; a new SKU also needs its
     * id.
     */
    Api_PRODUCT_SpuInfoEntity spuInfo;
    private OrderListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_patient_question);
        setAsyncListener(this);
        initView();
    }

    public void initView() {
        setTopbarTitle(R.string.title_patient_question, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new FinishQuestionClickListener(this));
        setTopbarRightbtn(0, R.string.submit, new SubmitSkuClickListener(this));

        // This local View shadows the listView field; it is the history entry point, and the field
        // is assigned through this below.
        View listView = findViewById(R.id.patient_question_list);
        listView.setOnClickListener(new QuestionHistoryClickListener(this));


        priceInput = (EditText) findViewById(R.id.editText1);
        this.listView = (ListView)findViewById(R.id.listview1);
        adapter = new OrderListAdapter(this);
        this.listView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both lists are requested on every resume, so coming back from another screen reloads the
        // price and the orders.
        getContent(Product_GetSkuInfoByUserId.class.getName());
        getContent(Order_GetOrdersExt2.class.getName());
    }

    @Override
    public BaseRequest taskWorking(String[] keys) {
        BaseRequest rt = null;
        if (keys[0].equals(Product_GetSkuInfoByUserId.class.getName())) {
            Product_GetSkuInfoByUserId request = new Product_GetSkuInfoByUserId();
            request.setType(8);
            rt = request;
        } else if (keys[0].equals(Order_GetOrdersExt2.class.getName())) {
            Order_GetOrdersExt2 req2 = new Order_GetOrdersExt2();
            req2.setSpuType(8);
            int[] eventTypes = {2};
            req2.setEventTypes(eventTypes);
            rt = req2;
        } else if (keys[0].equals(Product_AddOrUpdateSku.class.getName())) {
            Api_PRODUCT_SkuEntity sku = new Api_PRODUCT_SkuEntity();
            boolean isNew = false;
            // With neither entity loaded there is nothing to build a SKU from, so null is returned
            // and no save request is made.
            if (this.skuInfo == null && this.spuInfo == null) {
                return rt;
            }
            try {
                if (this.skuInfo == null) {
                    isNew = true;
                    sku.spuId = this.spuInfo.id;
                    // The box holds whole units and the SKU stores them times 100, so "30" is sent
                    // as 3000.
                    sku.price = CommonUtils.toInt(priceInput.getText().toString(), 0) * 100;
                    sku.icon = spuInfo.icon;
                    sku.description = spuInfo.description;
                    sku.name = spuInfo.name;
                } else {
                    isNew = false;
                    // An update keeps the existing id and spuId. Icon, description and name are
                    // copied only when spuInfo is loaded.
                    sku.id = skuInfo.id;
                    sku.spuId = skuInfo.spuId;
                    sku.price = CommonUtils.toInt(priceInput.getText().toString(), 0) * 100;
                    if (spuInfo != null) {
                        sku.icon = spuInfo.icon;
                        sku.description = spuInfo.description;
                        sku.name = spuInfo.name;
                    }
                }
            }catch (Exception ex){

            }
            // The second argument is 0 when there is no existing SKU and 1 when updating skuInfo.
            Product_AddOrUpdateSku request = new Product_AddOrUpdateSku(sku, isNew ? 0 : 1);
            rt = request;
        }
        return rt;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] keys) {
        removeProgressDlg();
        if (req != null) {
            if (keys[0].equals(Product_GetSkuInfoByUserId.class.getName())) {
                Api_PRODUCT_SkuInfoEntity_ArrayResp resp = (Api_PRODUCT_SkuInfoEntity_ArrayResp) req.getResponse();
                if (resp != null && resp.value != null && resp.value.size() > 0) {
                    skuInfo = resp.value.get(0);
                    // Float division then an int cast drops the fraction: 1250 becomes 12.5 and
                    // shows as 12, so resubmitting unchanged would save 1200.
                    int price = (int)(skuInfo.price / 100f);
                    priceInput.setText(price + "");
                }
                // This runs whether or not a SKU came back.
                loadSkuInfo();
            } else if (keys[0].equals(Order_GetOrdersExt2.class.getName())) {
                Api_ORDER_OrderEntity_ArrayResp resp = (Api_ORDER_OrderEntity_ArrayResp) req.getResponse();
                if (resp != null) {
                    // A null response passes null to the adapter as well.
                    adapter.setOrders(resp.value);
                } else {
                    adapter.setOrders(null);
                }
            } else if (keys[0].equals(Product_AddOrUpdateSku.class.getName())) {
                Api_BoolResp resp = (Api_BoolResp) req.getResponse();
                if (resp != null && resp.value) {
                    // The saved SKU is fetched again so that skuInfo and the price box match what
                    // was stored.
                    getContent(Product_GetSkuInfoByUserId.class.getName());
                    getContent(Doctor_TelephoneConsultingSet.class.getName());
                    showToast("设置成功");
                } else {
                    showToast("服务设置失败,请重试");
                }
            }
        }
    }

    public void loadSkuInfo() {
        // With bolts, SpuInfoLoader runs on the background executor and SpuInfoCallback continues
        // on the UI thread executor, so the callback can touch views.
        Task.call(new SpuInfoLoader(this), Task.BACKGROUND_EXECUTOR).continueWith(new SpuInfoCallback(this), Task.UI_THREAD_EXECUTOR);
    }
}
