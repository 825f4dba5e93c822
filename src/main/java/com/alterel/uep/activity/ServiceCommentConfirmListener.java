/*
 * Handler for the add-service-comment button of the order-completion prompt; it calls
 * openAddAbstract on the detail activity held by ServiceCommentPromptListener.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

class ServiceCommentConfirmListener implements DialogInterface.OnClickListener {

    final ServiceCommentPromptListener outer;

    ServiceCommentConfirmListener(ServiceCommentPromptListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog, int which){
        outer.activity.openAddAbstract();
    }
}
