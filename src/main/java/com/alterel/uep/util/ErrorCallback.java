/*
 * Bolts continuation that reads the parameter list from the preceding task's result, stores the
 * value at idx 0 as Ak and at idx 1 as Sk in SharedDataStore, and then asks the application to
 * initialise OSS.
 */
package com.alterel.uep.util;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class ErrorCallback implements Continuation<Api_COMMON_ParamEntity_ArrayResp, Object> {
    final MainApplication app;

    ErrorCallback(MainApplication app) {
        this.app = app;
    }

    @Override
    public Object then(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        Api_COMMON_ParamEntity_ArrayResp apiCOMMON_ParamEntity_ArrayResp = task.getResult();
        // A null result skips the key updates but still reaches initOss, so OSS is set up with
        // whatever keys the store already holds; other idx values are ignored, and a repeated idx
        // keeps the last value.
        if (apiCOMMON_ParamEntity_ArrayResp != null) {
            for (Api_COMMON_ParamEntity api_COMMON_ParamEntity : apiCOMMON_ParamEntity_ArrayResp.value) {
                if (api_COMMON_ParamEntity.idx == 0) {
                    SharedDataStore.getInstance().setAk(api_COMMON_ParamEntity.value);
                } else if (api_COMMON_ParamEntity.idx == 1) {
                    SharedDataStore.getInstance().setSk(api_COMMON_ParamEntity.value);
                }
            }
        }
        this.app.initOss();
        return null;
    }
}
