/*
 * Confirm handler for the delete-opinion dialog; through the DeleteOpinionClickListener that built
 * it, it passes the Timeline_Remove request name to the add/edit activity's getContent.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Timeline_Remove;

class DeleteConfirmListener implements DialogInterface.OnClickListener {

    final DeleteOpinionClickListener outer;

    DeleteConfirmListener(DeleteOpinionClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        // Only a non-zero timeline id triggers the remove; with id 0 nothing is requested.
        if(outer.activity.timelineEntity.id != 0){
            outer.activity.getContent(Timeline_Remove.class.getName());
        }
    }
}
