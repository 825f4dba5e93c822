/*
 * Validates the selection and starts the create-conference request. A rapid second tap is dropped.
 * A selection of fewer than two users or more than thirty shows a toast. Otherwise a progress
 * dialog appears and the request is started through getContent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Conference_CreateConference;
import com.alterel.uep.util.CommonUtils;

class MeetingCreateSubmitListener implements View.OnClickListener {
    final MeetingCreateActivity activity;

    MeetingCreateSubmitListener(MeetingCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        boolean flag = CommonUtils.isDoubleClick();
        if (!flag) {
            boolean conditionTrue;
            // A null adapter or a null map counts as an empty selection. Example: 1 user gets the
            // "at least two" toast, 2 to 30 users submit, and 31 users get the 30-person limit
            // toast.
            if (activity.adapter != null && activity.adapter.selectedUsers != null && activity.adapter.selectedUsers.size() > 1) {
                conditionTrue = true;
            } else {
                conditionTrue = false;
            }
            if (conditionTrue) {
                if (activity.adapter.selectedUsers.size() > 30) {
                    activity.showToast("电话会最多容纳30人");
                } else {
                    activity.showProgressDlg();
                    String value = Conference_CreateConference.class.getName();
                    activity.getContent(value);
                }
            } else {
                activity.showToast("请至少选择两个用户");
            }
        }
    }
}
