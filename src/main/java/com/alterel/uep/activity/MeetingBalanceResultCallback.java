/*
 * Continuation that runs after the exchange-parameter task. It takes the first parameter's value
 * as JSON text, parses it with Gson into a raw List and hands the list to the activity to build
 * the coin rows. A null result, an empty value list, a null first entry or empty content each
 * leave the screen unchanged, and the method returns null on every path.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity;
import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.util.CommonUtils;
import com.google.gson.Gson;

import java.util.List;

import bolts.Continuation;
import bolts.Task;

class MeetingBalanceResultCallback implements Continuation {
    final MeetingBalanceActivity activity;

    MeetingBalanceResultCallback(MeetingBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object then(Task task) {
        return parseMeetingMembers(task);
    }

    public Void parseMeetingMembers(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        Api_COMMON_ParamEntity_ArrayResp result = task.getResult();
        List list;
        if (result != null) {
            // Only the first parameter entry is read; any others are ignored.
            if (result.value.size() <= 0 || (Api_COMMON_ParamEntity) result.value.get(0) == null) {
                return null;
            }
            String content = result.value.get(0).value;
            if (!CommonUtils.isEmpty(content)) {
                Gson gson = new Gson();
                // With List.class as the target, Gson builds JSON objects as maps and JSON numbers
                // as doubles, so each row reaches the activity as a Map read by key, such as "u"
                // and "time".
                list = (List) gson.fromJson(content, java.util.List.class);
                activity.showCoinRows(list);
            }
        }
        return null;
    }
}
