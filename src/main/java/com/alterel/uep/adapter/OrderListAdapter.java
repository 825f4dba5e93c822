/*
 * Shows orders as a flat list. Each row holds the buyer name, the charge content parsed from the
 * order's JSON features string, a status label and the relative creation time. setOrders holds the
 * caller's list and refreshes the list view. A tap on a row opens the consultation chat for the
 * session id parsed from that same features string.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;
import java.util.Map;

public class OrderListAdapter extends BaseAdapter {
	Activity activity;
	/**
	 * The caller's list as handed to setOrders; null yields zero rows.
	 */
	List<Api_ORDER_OrderEntity> orders;
	Gson gson = new Gson();

	public OrderListAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setOrders(List<Api_ORDER_OrderEntity> orders) {
		if (orders == null) {
			this.orders = null;
			notifyDataSetChanged();
		} else {
			this.orders = orders;
			notifyDataSetChanged();// 刷新
		}
	}

	@Override
	public int getCount() {
		return orders!=null ? orders.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_patient_question_order, null);
		}
		Api_ORDER_OrderEntity order = orders.get(position);
		// With no features map the content stays empty. With a map, the lookup result is
		// concatenated, so a missing chargeContent key is shown as the text null.
		String servicedetail = "";

		long sessionId = 0;
		// Parsed again on every getView call. Through raw Map.class, Gson yields JSON numbers as
		// Double, so sessionId is converted with CommonUtils.toLong, defaulting to 0.
		Map<String, Object> feature = gson.fromJson(order.features, Map.class);
		if (feature != null) {
			servicedetail = servicedetail + feature.get("chargeContent");
			sessionId = CommonUtils.toLong(feature.get("sessionId"), 0);
		}

		((TextView) convertView.findViewById(R.id.patient_info)).setText(order.username);
		((TextView) convertView.findViewById(R.id.content)).setText(servicedetail);

		TextView statusView = (TextView) convertView.findViewById(R.id.status_text);

		// Only statuses 3, 14 and 7/9/16 set the label; any other status clears the recycled row's
		// label.
		if (order.status == 3) {
			statusView.setText("进行中");
			statusView.setTextColor(activity.getResources().getColor(R.color.service_price_text));
		} else if (order.status == 14) {
			statusView.setText("已完成");
			statusView.setTextColor(activity.getResources().getColor(R.color.gray));
		} else if (order.status == 7 || order.status == 9 || order.status == 16) {
			statusView.setText("已退款");
			statusView.setTextColor(activity.getResources().getColor(R.color.gray));
		} else {
			statusView.setText("");
		}
		((TextView) convertView.findViewById(R.id.order_time)).setText(CacheDateUtils.formatRelativeTime(order.gmtCreate));
		// When features is absent or sessionId cannot be read, the listener still opens the chat,
		// with session id 0.
		convertView.setOnClickListener(new ConsultClickListener3(this, sessionId));

		return convertView;
	}
}
