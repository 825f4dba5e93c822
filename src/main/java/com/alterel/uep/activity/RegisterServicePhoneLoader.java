/*
 * Callable that loads the customer service telephone parameter from the ApiRepository singleton;
 * RegisterCallPhoneCallback reads the same response type and dials its first entry.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class RegisterServicePhoneLoader implements Callable {
   final RegisterActivity activity;

   RegisterServicePhoneLoader(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object call() {
      return loadServicePhone();
   }

   public Api_COMMON_ParamEntity_ArrayResp loadServicePhone() {
      return ApiRepository.getInstance().getCommonParams("customer", "telephone");
   }
}
