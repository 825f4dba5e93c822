/*
 * Callable that gets the "licenseBonus" parameter in the "integral" group from ApiRepository. It
 * returns the same response type that LicenseStatusCallback reads.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class LicenseBonusCallable implements Callable<Api_COMMON_ParamEntity_ArrayResp> {
    final MyActivity activity;

    LicenseBonusCallable(MyActivity activity) {
        this.activity = activity;
    }

    /**
     * Does the lookup on the thread that calls it, through fetchLicenseBonus.
     */
    public Api_COMMON_ParamEntity_ArrayResp call() {
        return fetchLicenseBonus();
    }

    public Api_COMMON_ParamEntity_ArrayResp fetchLicenseBonus() {
        return ApiRepository.getInstance().getCommonParams("integral", "licenseBonus");
    }

}
