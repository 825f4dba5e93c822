/*
 * Handles the talk button shown for skuType 1 orders by opening a chat with the order's userId
 * under its username.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

class TalkClickListener implements View.OnClickListener{
    final OrderListAdapter adapter;
    final Api_ORDER_OrderEntity order;

    TalkClickListener(OrderListAdapter adapter, Api_ORDER_OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public void onClick(View v) {
        adapter.openChatWithUser(order.userId, order.username);
    }
}
