/*
 * Positive-button handler for the exchange confirmation dialog: it logs an analytics event, shows
 * a progress dialog and asks the balance activity to send the exchange-time request. It reaches
 * the activity through the exchange click listener that built it, which passes in the coin cost as
 * the int value.
 */
package com.alterel.uep.activity;

import android.content.DialogInterface;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.request.Doctor_ExchangeConfTime;

class ExchangeConfirmListener implements DialogInterface.OnClickListener {
    final MeetingBalanceExchangeClickListener parent;
    final int minutes;

    ExchangeConfirmListener(MeetingBalanceExchangeClickListener meetingBalanceExchangeClickListener, int minutes) {
        parent = meetingBalanceExchangeClickListener;
        this.minutes = minutes;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        AnalyticsManager.getInstance().event(parent.parent, "integral_meeting_time");
        // The progress dialog is shown before the request starts so the wait is visible at once.
        parent.parent.showProgressDlg();
        // getContent takes string arguments, so the int is turned into decimal text; for example,
        // 50 becomes "50".
        String value = "" + minutes;
        parent.parent.getContent(Doctor_ExchangeConfTime.class.getName(), value);
    }
}
