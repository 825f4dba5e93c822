/*
 * Shows the list of consultation service templates a doctor can choose for a patient. onCreate
 * registers this screen as the async listener, then initView sets up the list and adapter, shows a
 * progress dialog and starts one request keyed by the Product_GetSpuInfoList class name. That same
 * key comes back in taskName[0]: taskWorking turns it into a paged request, and taskComplete
 * passes the returned entities to the adapter.
 */
package com.alterel.uep.activity;

import android.os.Bundle;

import com.alterel.uep.adapter.ServiceTemplateAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Product_GetSpuInfoList;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.CustomListView;

/**
 * 患者咨询页面
 */
public class ConsultTemplateActivity extends BaseActivity implements TaskListener {

    /**
     * Read from the launching intent; it is 0 when the extra is missing.
     */
    long patientId;
    private CustomListView listView;
    ServiceTemplateAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_template);
        // Registered before initView, because initView starts the request whose results come back
        // to this listener.
        setAsyncListener(this);
        initView();
    }

    public void initView() {
        setTopbarTitle(R.string.custom_service, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ConsultTemplateCloseListener(this));
        patientId = getIntent().getLongExtra("patientId",0);
        listView = (CustomListView) findViewById(R.id.listview1);
        adapter = new ServiceTemplateAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new TemplateItemClickListener(this));
        showProgressDlg();
        getContent(Product_GetSpuInfoList.class.getName());
    }

    @Override
    public BaseRequest taskWorking(String[] taskName) {
        BaseRequest req = null;
        // Any other task name gives null, and taskComplete then does nothing.
        if(taskName[0].equals(Product_GetSpuInfoList.class.getName())){
            Product_GetSpuInfoList m = new Product_GetSpuInfoList();
            m.setType(7);//7:咨询模版
            m.setCurrentPage(1);
            m.setPageSize(20);//最多20条
            req = m;
        }
        return req;
    }

    @Override
    public void taskComplete(BaseRequest req, String[] taskName) {
        // The dialog is closed before the null check, so it also closes when no request was built.
        removeProgressDlg();
        if(req != null){
            if(taskName[0].equals(Product_GetSpuInfoList.class.getName())){
                Api_PRODUCT_SpuInfoEntity_ArrayResp resp = (Api_PRODUCT_SpuInfoEntity_ArrayResp)req.getResponse();
                if(resp != null){
                    adapter.setEntities(resp.value);
                }else{
                    // A missing response is passed on as null, leaving the adapter to handle the
                    // empty case.
                    adapter.setEntities(null);
                }
            }
        }
    }
}
