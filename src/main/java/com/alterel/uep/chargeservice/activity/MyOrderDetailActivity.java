/*
 * Order detail screen that sets the layout, a title and a back button, and registers itself as the
 * task listener. It builds no requests and has no views to set up yet.
 */
package com.alterel.uep.chargeservice.activity;

import android.os.Bundle;

import com.alterel.uep.activity.BaseActivity;
import com.alterel.uep.activity.TaskListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.doctor.R;

/**
 * 订单详情
 */
public class MyOrderDetailActivity extends BaseActivity implements TaskListener {
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_my_order_detail);

        setAsyncListener(this);
        init();
    }

    /**
     * 初始化数据
     */
    public void init() {
        setTopbarTitle(R.string.add_doctor_service, null);//标题
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new OrderDetailFinishListener(this));//左上角按钮

        initViews();
    }

    public void initViews(){

    }

    @Override
    public BaseRequest taskWorking(String[] taskName) {
        // No task name maps to a request, so null is always returned.
        return null;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] taskName) {
        // Completion only dismisses the progress dialog.
        removeProgressDlg();
    }
}
