/*
 * Callable that loads product info from OrderService with the argument 8 and stores it on the
 * question activity when a value comes back. The loaded value reaches others only through the
 * activity field.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.OrderService;
import com.alterel.uep.client.api.resp.Api_PRODUCT_SpuInfoEntity;

import java.util.concurrent.Callable;

class SpuInfoLoader implements Callable<Api_PRODUCT_SpuInfoEntity> {
    final PatientQuestionActivity activity;

    SpuInfoLoader(PatientQuestionActivity activity) {
        this.activity = activity;
    }

    @Override
    public Api_PRODUCT_SpuInfoEntity call() {
        return fetchSpuInfo();
    }

    public Api_PRODUCT_SpuInfoEntity fetchSpuInfo() {
        Api_PRODUCT_SpuInfoEntity spuInfo = OrderService.getInstance().getSpuInfo(8);
        // A null result leaves any earlier spuInfo on the activity untouched.
        if (spuInfo != null)
            activity.spuInfo = spuInfo;
        return null;
    }
}
