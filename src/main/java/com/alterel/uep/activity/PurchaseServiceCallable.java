/*
 * Background step that fetches the purchase-service record for the session's related patient from
 * PurchaseServiceCache, passing 1 as the second argument. Its result type is what
 * ServiceEndDateCallback consumes. It reads activity.session, so the session must be loaded before
 * it runs.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.PurchaseServiceCache;
import com.alterel.uep.client.api.resp.Api_ORDER_PurchaseServiceResData;

import java.util.concurrent.Callable;

class PurchaseServiceCallable implements Callable {
    final SessionDetailActivity activity;

    PurchaseServiceCallable(SessionDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object call() {
        return loadPurchaseService();
    }

    public Api_ORDER_PurchaseServiceResData loadPurchaseService() {
        return PurchaseServiceCache.getInstance().getPurchaseService(activity.session.relatedPatientId, 1);
    }
}
