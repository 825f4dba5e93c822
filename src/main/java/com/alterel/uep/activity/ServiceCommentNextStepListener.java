/*
 * Handler for the next-step button of the order-completion prompt: it shows progress and passes
 * Order_ProcessOrder with the argument "12" to getContent.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Order_ProcessOrder;

class ServiceCommentNextStepListener implements DialogInterface.OnClickListener{

    final ServiceCommentPromptListener outer;

    ServiceCommentNextStepListener(ServiceCommentPromptListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        outer.activity.showProgressDlg();
        outer.activity.getContent(Order_ProcessOrder.class.getName(),"12");
    }
}
