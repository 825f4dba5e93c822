/*
 * Before completing the order, shows a prompt naming the order's service type, taken from
 * OrderService for activity.order.skuType. It offers two choices: add the result via
 * ServiceCommentConfirmListener, or go to the next step via ServiceCommentNextStepListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.doctor.R;

class ServiceCommentPromptListener implements View.OnClickListener {

    final PatientDetailActivity activity;

    ServiceCommentPromptListener(PatientDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v){
        // The type name is wrapped in a font tag, so the message is HTML markup.
        String message = "请在完成订单前确认您已添加[<font color=\"#F87C36\">" + OrderService.getInstance().getServiceTypeText(activity.order.skuType) + "</font>]结果";

        activity.showAlertDlg2(message, R.string.dialogtitle, R.string.add_service_comment,
                new ServiceCommentConfirmListener(this), R.string.goto_next_step,
                new ServiceCommentNextStepListener(this), false);
    }
}
