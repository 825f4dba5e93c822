/*
 * Callable that loads the weixin sharedesc common parameters from the ApiRepository singleton and
 * returns that response unchanged as its result, for MyActivity's sharing flow.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class WeixinShareDescTask implements Callable {
        final MyActivity activity;

        WeixinShareDescTask(MyActivity activity) {
            this.activity = activity;
        }

        @Override
        public Object call() {
            return fetchShareDesc();
        }

        public Api_COMMON_ParamEntity_ArrayResp fetchShareDesc() {
            Api_COMMON_ParamEntity_ArrayResp entity = ApiRepository.getInstance().getCommonParams(
                    "weixin", "sharedesc");
            return entity;
        }
    }
