/*
 * Caches a sent-record row's four text views; the row keeps it as its tag.
 */
package com.alterel.uep.adapter;

import android.widget.TextView;

public class  SendRecordViewHolder {
	TextView dateView;
	TextView titleView;
	TextView statusView;
	TextView receiverView;
}
