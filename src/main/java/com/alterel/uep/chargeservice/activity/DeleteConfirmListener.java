/*
 * Positive-button handler for the delete confirmation dialog: it shows a progress dialog, then
 * asks the add-service activity to run the SKU delete request by passing its class name to
 * getContent.
 */
package com.alterel.uep.chargeservice.activity;

import android.content.DialogInterface;

import com.alterel.uep.client.api.request.Product_DeleteSku;

class DeleteConfirmListener implements DialogInterface.OnClickListener {
	final ServiceButtonListener buttonListener;

	DeleteConfirmListener(ServiceButtonListener buttonListener) {
		this.buttonListener = buttonListener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		buttonListener.activity.showProgressDlg();
		buttonListener.activity.getContent(Product_DeleteSku.class.getName());
	}

}
