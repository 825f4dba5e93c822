/*
 * Submit handler for RefuseDescActivity. It requires at least one reason, either a checked box or
 * non-empty typed text, before showing the progress dialog and starting the task keyed by the
 * Order_ProcessOrder class name.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Order_ProcessOrder;
import com.alterel.uep.util.CommonUtils;

class RefuseDescSubmitListener
    implements android.view.View.OnClickListener
{

    RefuseDescSubmitListener(RefuseDescActivity paramRefuseDescActivity)
    {
        activity =  paramRefuseDescActivity ;
    }

    public void onClick(View paramView)
    {
        // Only when both boxes are unchecked and the typed text is empty does it show a toast and
        // stop; any one source lets the request go.
        if (!activity.reasonCheckBox1.isChecked() && !activity.reasonCheckBox2.isChecked() && CommonUtils.isEmpty(activity.reasonEdit.getText().toString()))
        {
            activity.showToast("\u8BF7\u586B\u5199\u4E00\u4E2A\u539F\u56E0");
            return;
        } else
        {
            //弹出等待框
            activity.showProgressDlg();
            //发出服务器请求
            activity.getContent(com.alterel.uep.client.api.request.Order_ProcessOrder.class.getName());
            return;
        }
    }

    final RefuseDescActivity activity;
}
