/*
 * Runs on the UI thread after PatientCheckCallable. It shows the row's evaluation label when the
 * check returned true and hides it otherwise.
 */
package com.alterel.uep.chargeservice.order;

import android.view.View;

import bolts.Continuation;
import bolts.Task;

class EvaluationStatusContinuation implements Continuation<Boolean,Object> {

    final OrderListAdapter adapter;
    final OrderViewHolder holder;

    EvaluationStatusContinuation(OrderListAdapter adapter, OrderViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public Object then(Task<Boolean> task) {
        if(task.getResult()){
            holder.evaluationStatusView.setVisibility(View.VISIBLE);
        }else{
            holder.evaluationStatusView.setVisibility(View.GONE);
        }
        // Returns null because the adapter chains no further step onto this one.
        return null;
    }
}
