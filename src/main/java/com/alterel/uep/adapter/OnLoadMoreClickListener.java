/*
 * Callback receiving the load-more row's text view when that row is tapped.
 */
package com.alterel.uep.adapter;

import android.widget.TextView;

public interface OnLoadMoreClickListener {
	public void onLoadMoreClick(TextView v);
}
