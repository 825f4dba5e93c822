/*
 * Shows reference prices for one service type in a list. initView picks the header text and
 * adviseKey from the actionType extra. It then runs ServicePriceFetcher on a background thread and
 * hands its result to ServicePriceParamCallback on the UI thread; both receive this activity. The
 * TaskListener methods build no request, and taskComplete only removes the progress dialog.
 */
package com.alterel.uep.activity;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.alterel.uep.adapter.ServicePriceAdapter;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

import bolts.Task;

public class ServicePriceAdviceActivity extends BaseActivity implements TaskListener{

    private TextView selectInfoView;
    private String actionType;
    private ListView listView;
    ServicePriceAdapter adapter;
    String adviseKey;

    /**
     * Values matched against the actionType extra; any other value, or none, leaves adviseKey null
     * and the header text unchanged.
     */
    public static String monthServiceType = "month_service";
    public static String callServiceType = "call_service";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_price_advice);
        setAsyncListener(this);
        initView();
    }

    public void initView(){
        setTopbarTitle(R.string.service_price_advice, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new ServicePriceCloseListener(this));
        selectInfoView = (TextView)findViewById(R.id.selectinfo);
        actionType = getIntent().getStringExtra("actionType");
        if(monthServiceType.equals(actionType)){
            selectInfoView.setText("月度随访平均价格参考");
            adviseKey = "advisePrice";
        }else if(callServiceType.equals(actionType)){
            selectInfoView.setText("电话咨询平均价格参考");
            adviseKey = "phoneConsult_advisePrice";
        }
        listView = (ListView) findViewById(R.id.listview1);
        adapter = new ServicePriceAdapter(this);
        listView.setAdapter(adapter);
        // The adapter is attached empty before the load starts, and the callback runs only after
        // the background fetch completes.
        Task.call( new ServicePriceFetcher(this), Task.BACKGROUND_EXECUTOR ).continueWith( new ServicePriceParamCallback(this), Task.UI_THREAD_EXECUTOR );
    }

    @Override
    public BaseRequest taskWorking(String[] param) {
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] param) {
        removeProgressDlg();
    }

}
