/*
 * Mute-all button: for each participant in the conference's drInfo list, it records the phone
 * number in selectedPhones and sends one set-mute request with the flag "1". It then sets the
 * activity's busy flag and shows a toast. The button image switches to the speak drawable before
 * any request is sent.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Conference_SetConfMute;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.doctor.R;

import java.util.List;

class MeetingDetailMuteAllListener implements View.OnClickListener {
    final MeetingDetailActivity activity;

    MeetingDetailMuteAllListener(MeetingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // conference must already be loaded; an empty drInfo list sends nothing but still sets
        // busy and shows the toast.
        List infoList = activity.conference.drInfo;
        // selectedPhones is cleared first, so afterwards it holds only the numbers muted by this
        // tap.
        activity.selectedPhones.clear();
        int speak = R.drawable.conference_speak;
        activity.muteAllButton.setBackgroundResource(speak);
        for (int i=0; i < infoList.size(); i++) {
            activity.selectedPhones.add(((Api_CONFERENCE_DoctorInfoEntity) infoList.get(i)).cellPhoneNumber);
            Api_CONFERENCE_DoctorInfoEntity info = (Api_CONFERENCE_DoctorInfoEntity) infoList.get(i);
            StringBuilder sb = new StringBuilder();
            sb.append("");
            sb.append(info.cellPhoneNumber);
            String phone = sb.toString();
            String mute = "1";
            Api_CONFERENCE_DoctorInfoEntity info2 = (Api_CONFERENCE_DoctorInfoEntity) infoList.get(i);
            StringBuilder sb2 = new StringBuilder();
            sb2.append("");
            sb2.append(info2.userId);
            String countString = sb2.toString();
            String requestName = Conference_SetConfMute.class.getName();
            // One request is sent per participant; five participants produce five getContent
            // calls.
            activity.getContent(requestName, phone, mute, countString);
        }
        activity.busy = true;
        activity.showToast("已经启动一键静音");
    }
}
