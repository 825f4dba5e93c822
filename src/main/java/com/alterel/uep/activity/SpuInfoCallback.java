package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

/**
 * Continuation that runs after the SPU info task has finished.
 */
class SpuInfoCallback implements a.j {
    final PatientQuestionActivity activity;

    SpuInfoCallback(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object a(a.k task) {
        return checkSpuInfo(task);
    }

    /**
     * Returns null in every case.
     */
    public Void checkSpuInfo(a.k<Api_PRODUCT_SpuInfoEntity> task) {
        if (activity.skuInfo == null && activity.spuInfo != null)
            ;
        return null;
    }
}
