/*
 * Background step of the evaluation check in getView. It asks ApiRepository whether the order with
 * this id is evaluated and hands the Boolean to EvaluationStatusContinuation.
 */
package com.alterel.uep.chargeservice.order;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;

import java.util.concurrent.Callable;

class PatientCheckCallable implements Callable<Boolean> {

    final OrderListAdapter adapter;
    final Api_ORDER_OrderEntity order;

    PatientCheckCallable(OrderListAdapter adapter, Api_ORDER_OrderEntity order) {
        this.adapter = adapter;
        this.order = order;
    }

    @Override
    public Boolean call() {
        return checkPatientActive();
    }

    public Boolean checkPatientActive(){
        // Runs on the background executor, off the UI thread.
        return ApiRepository.getInstance().isOrderEvaluated(order.id);
    }
}
