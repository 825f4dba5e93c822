/*
 * Opens ChatListActivity for an order row of OrderListAdapter, then logs a consultation_click
 * analytics event. It passes a fixed title, a fixed type of 15 and the long it was built with as
 * "sessionId". OrderListAdapter supplies that long from the order's features sessionId, not from
 * an order id.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.ChatListActivity;
import com.alterel.uep.analytics.AnalyticsManager;

class ConsultClickListener3 implements View.OnClickListener {
	final OrderListAdapter adapter;
	final long orderId;

	ConsultClickListener3(OrderListAdapter adapter, long orderId) {
		this.adapter = adapter;
		this.orderId = orderId;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(adapter.activity, ChatListActivity.class);
		intent.putExtra("name", "咨询详情");
		intent.putExtra("sessionId", orderId);
		intent.putExtra("type", 15);
		adapter.activity.startActivity(intent);
		AnalyticsManager.getInstance().event(adapter.activity, "consultation_click"); // 咨询按钮
	}
}
