/*
 * Continuation for a Bolts task that returns common-parameter entries. When the task completes,
 * the value of the first entry becomes the rule URL passed to the share popup, and a
 * ModeChoiceListener built from this callback handles the item the user picks.
 */
package com.alterel.uep.activity;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_COMMON_ParamEntity_ArrayResp;
import com.alterel.uep.view.PopupMenus;

class AddFriendShareCallback implements Continuation {

    final AddFriendActivity activity;
    final String defaultValue;

    AddFriendShareCallback(AddFriendActivity activity, String defaultValue) {
        this.activity = activity;
        this.defaultValue = defaultValue;
    }

    @Override
    public Object then(Task task) {
        return handleResponse(task);
    }

    public Void handleResponse(Task<Api_COMMON_ParamEntity_ArrayResp> task) {
        String ruleUrl;
        Api_COMMON_ParamEntity_ArrayResp resp = task.getResult();
        // A null response, a null list and an empty list all fall back to an empty URL, so the
        // share menu still opens without a rule link.
        if (resp != null && resp.value != null && resp.value.size() > 0) {
            ruleUrl = resp.value.get(0).value;
        } else {
            ruleUrl = "";
        }
        String items[] = {"微信", "朋友圈"};
        PopupMenus.showShareMenu(activity, items, new ModeChoiceListener(this), ruleUrl);
        return null;
    }
}
