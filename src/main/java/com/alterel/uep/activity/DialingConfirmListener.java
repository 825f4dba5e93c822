/*
 * Validates a typed phone number and returns it to the caller: a number passing both checks is
 * wrapped as one MeetingUser in a MeetingResp, serialized with Gson under "user", and the activity
 * finishes with RESULT_OK. A bad number only shows a toast and keeps the screen open.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.MeetingResp;
import com.alterel.uep.util.MeetingUser;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

class DialingConfirmListener implements View.OnClickListener {

    final DialingActivity activity;

    /**
     * @param activity  DialingActivity
     */
    DialingConfirmListener(DialingActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {
        String number = activity.phoneInput.getText().toString();
        String name = activity.remarkInput.getText().toString();
        // Length is checked first, 9 to 11 characters, so an 8-digit entry fails here before
        // isValidPhone runs.
        if (number == null || number.length() < 9 || number.length() > 11) {
            activity.showToast("请输入正确的手机号码");
        } else {
            boolean isPhone = CacheDateUtils.isValidPhone(number);
            if (!isPhone) {
                activity.showToast("请输入正确的手机号码");
            } else {
                MeetingResp meetingResp = new MeetingResp();
                MeetingUser meetingUser = new MeetingUser();
                meetingUser.cellPhoneNumber = number;
                // An empty remark falls back to the number, so the returned contact always has a
                // name.
                if (name == null || name.length() <= 0) {
                    meetingUser.name = number;
                } else {
                    meetingUser.name = name;
                }
                List<MeetingUser> list = new ArrayList<MeetingUser>();
                list.add(meetingUser);
                meetingResp.setValue(list);
                Gson gson = new Gson();
                Intent intent = new Intent();
                intent.putExtra("user", gson.toJson(meetingResp));
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
            }
        }
    }
}
