/*
 * Continuation run after the product info task; then passes the raw task to checkSpuInfo, which
 * reads the activity's skuInfo and spuInfo fields and returns null, so the chained task carries no
 * result.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

class SpuInfoCallback implements Continuation {
    final PatientQuestionActivity activity;

    SpuInfoCallback(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return checkSpuInfo(task);
    }

    public Void checkSpuInfo(Task<Api_PRODUCT_SpuInfoEntity> task) {
        if (activity.skuInfo == null && activity.spuInfo != null)
            ;
        return null;
    }
}
