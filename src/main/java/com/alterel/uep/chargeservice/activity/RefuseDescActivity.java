/*
 * Collects a reason for one order and sends it as an Order_ProcessOrder request with action code
 * 6. The order id comes from the launching intent. The right topbar button's
 * RefuseDescSubmitListener checks that a reason is given and starts the task. taskWorking builds
 * the remark from the checkbox labels and the typed text, and taskComplete closes the dialog and
 * reports the result.
 */
package com.alterel.uep.chargeservice.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import com.alterel.uep.activity.BaseActivity;
import com.alterel.uep.activity.TaskListener;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.client.api.resp.Api_ORDER_UpdateOrderResData;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.LineEditText;

/**
 * 拒绝原因功能
 */
public class RefuseDescActivity extends BaseActivity
        implements TaskListener
{
    public RefuseDescActivity()
    {
        orderId = 0L;
    }

    protected void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_refuse_desc);
        setAsyncListener(this);
        initActivity();
    }

    public void initActivity()
    {
        // Defaults to 0 when the extra is absent.
        orderId = getIntent().getLongExtra("orderId", 0L);
        setTopbarTitle(R.string.refuse_desc, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new RefuseDescFinishListener(this));
        setTopbarRightbtn(0, R.string.complete, new RefuseDescSubmitListener(this));
        initViews();
    }

    public void initViews()
    {
        reasonCheckBox1 = (CheckBox)findViewById(R.id.checkBox1);
        reasonCheckBox2 = (CheckBox)findViewById(R.id.checkBox2);
        reasonEdit = (LineEditText)findViewById(R.id.editText1);
    }

    public BaseRequest taskWorking(String as[])
    {
        Order_ProcessOrder order_processorder = null;
        if (as[0].equals(Order_ProcessOrder.class.getName()))
        {
            // The remark joins, in order and with no separator, the text of each checked box and
            // then the typed text. For example, boxes labelled A and B plus typed C give ABC; only
            // box B checked with nothing typed gives B.
            order_processorder = new Order_ProcessOrder(6, orderId);
            String s = "";
            if (reasonCheckBox1.isChecked())
                s = (new StringBuilder()).append(s).append(reasonCheckBox1.getText().toString()).toString();
            if (reasonCheckBox2.isChecked())
                s = (new StringBuilder()).append(s).append(reasonCheckBox2.getText().toString()).toString();
            // Empty typed text is skipped. If no box is checked either, the remark stays empty, a
            // case the submit listener refuses before the task starts.
            if (!CommonUtils.isEmpty(reasonEdit.getText().toString()))
                s = (new StringBuilder()).append(s).append(reasonEdit.getText().toString()).toString();
            order_processorder.setRemarks(s);
        }
        return order_processorder;
    }

    /**
     * Handles results the same way as the refund screen. resultCode 0 shows a toast and finishes.
     * Another code shows resultMsg, and a missing response keeps the default text. Null data shows
     * the request's return message only when it is non-empty.
     */
    public void taskComplete(BaseRequest baserequest, String as[])
    {
        removeProgressDlg();
        if (baserequest != null && as[0].equals(Order_ProcessOrder.class.getName()))
        {
            boolean flag = false;
            String errCodeString = "\u64CD\u4F5C\u5931\u8D25,\u8BF7\u91CD\u8BD5";
            Api_ORDER_UpdateOrderResData resData = (Api_ORDER_UpdateOrderResData)baserequest.getResponse();
            if (resData != null && resData.response != null && resData.response.resultCode == 0)
                flag = true;
            else
            if (resData != null && resData.response != null)
                errCodeString = resData.response.resultMsg;

            if (flag)
            {
                showToast("\u64CD\u4F5C\u5B8C\u6210");
                finish();
            } else
            if (resData == null) {
                if (!CommonUtils.isEmpty(baserequest.getReturnMessage()))
                    showToast(baserequest.getReturnMessage());
            } else {
                showToast(errCodeString);
            }
        }
    }

    CheckBox reasonCheckBox1;
    CheckBox reasonCheckBox2;
    LineEditText reasonEdit;
    long orderId;
}
