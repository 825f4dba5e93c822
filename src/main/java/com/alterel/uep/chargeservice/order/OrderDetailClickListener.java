/*
 * Opens the detail screen for a row's order when the row is tapped; unlike confirm and call, it
 * needs no OrderActionListener.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class OrderDetailClickListener implements View.OnClickListener {

    final OrderListAdapter adapter;
    final Api_ORDER_OrderEntity order;

    OrderDetailClickListener(OrderListAdapter adapter, Api_ORDER_OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.openOrderDetail(order);
    }
}
