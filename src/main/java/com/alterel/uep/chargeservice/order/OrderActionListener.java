/*
 * Callbacks the hosting screen supplies to handle the confirm and call buttons of an order row.
 */
package com.alterel.uep.chargeservice.order;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

public interface OrderActionListener{
    void onConfirm(Api_ORDER_OrderEntity order);
    void onCall(Api_ORDER_OrderEntity order);
}
