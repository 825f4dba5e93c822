/*
 * Callable that loads the weixin sharedesc common parameters from the ApiRepository singleton and
 * returns that response as its result, for the add-friend screen to use.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

import java.util.concurrent.Callable;

class AddFriendShareDescTask implements Callable {
  final AddFriendActivity activity;

  AddFriendShareDescTask(AddFriendActivity activity) {
    this.activity = activity;
  }

  @Override
  public Object call() {
    return fetchShareDesc();
  }

  public Api_COMMON_ParamEntity_ArrayResp fetchShareDesc() {
    Api_COMMON_ParamEntity_ArrayResp entity = ApiRepository
        .getInstance().getCommonParams("weixin", "sharedesc");
    return entity;
  }
}
