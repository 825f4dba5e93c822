/*
 * Continuation that takes the first value of a fetched parameter list and opens MyActivity's share
 * dialog with it, together with the type and key given at construction.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;

class WeixinFieldCallback implements Continuation {
        final MyActivity activity;
        final int type;
        final String key;

        WeixinFieldCallback(MyActivity activity, int type, String key) {
            this.activity = activity;
            this.type = type;
            this.key = key;
        }

        @Override
        public Object then(Task task) {
            return applyResult(task);
        }

        public Void applyResult(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
            Api_COMMON_ParamEntity_ArrayResp entity = task.getResult();
            // A null response, a null list or an empty list opens no dialog; either way the
            // continuation yields null.
            if (entity != null && entity.value != null && entity.value.size() > 0) {
                String value = entity.value.get(0).value;
                activity.showShareDialog(type, key, value);
            }
            return null;
        }
    }
