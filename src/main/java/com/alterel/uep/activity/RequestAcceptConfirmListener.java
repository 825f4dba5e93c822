/*
 * Dialog handler for the ignore button of the verification prompt; it accepts the request the same
 * way RequestAcceptClickListener does after its checks, choosing transfer or friend acceptance by
 * type.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Doctor_AcceptFriend;
import com.alterel.uep.client.api.request.Doctor_AcceptTransferTreatment;

class RequestAcceptConfirmListener implements DialogInterface.OnClickListener {

    final RequestAcceptClickListener outer;

    RequestAcceptConfirmListener(RequestAcceptClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onClick(DialogInterface dialog,int which){
        // With a null entity nothing is accepted, and no progress dialog is shown either.
        if(outer.entity != null){
            outer.activity.showProgressDlg();

            // For example, type 4 sends transferId, while type 1 sends friendReqId.
            if(outer.entity.type == 0 || outer.entity.type == 4){
                outer.activity.getContent(Doctor_AcceptTransferTreatment.class.getName(), outer.entity.transferId + "");
            }else{
                outer.activity.getContent(Doctor_AcceptFriend.class.getName(), outer.entity.friendReqId + "");
            }
        }
    }
}
