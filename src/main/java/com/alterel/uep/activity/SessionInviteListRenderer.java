/*
 * Rebuilds the invite header above the session list from a join-session response. It clears the
 * header layout first. Only when the response holds at least one entry does it add a heading, one
 * inflated invite row per entry, and a 5dp spacer. Each row gets an accept listener bound to its
 * entry and starts a doctor and patient load, whose callback later fills the row's avatar and
 * text.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;

class SessionInviteListRenderer implements Runnable {

    final SessionActivity activity;
    final Api_SESSION_ApplyJoinSession_ArrayResp resp;

    SessionInviteListRenderer(SessionActivity activity, Api_SESSION_ApplyJoinSession_ArrayResp resp) {
        this.activity = activity;
        this.resp = resp;
    }

    @Override
    public void run() {
        // Clearing first means a null or empty response leaves no header at all, and running again
        // never duplicates rows.
        this.activity.headerLayout.removeAllViews();
        if ((this.resp != null) && (this.resp.value != null)
                && (this.resp.value.size() > 0)) {
            TextView tv = new TextView(this.activity);
            tv.setText("\u9080\u8bf7\u5217\u8868");
            tv.setTextColor(this.activity.getResources().getColor(R.color.black));
            tv.setTextSize(16.0F);
            int padding = CacheDateUtils.dpToPx(this.activity, 20.0F);
            // View.layout sets the frame bounds directly: 20dp left, top and bottom, and 0 right.
            tv.layout(padding, padding, 0, padding);
            this.activity.headerLayout.addView(tv);
            int index = 0;
            for (Api_SESSION_ApplyJoinSession r : this.resp.value) {
                View item = this.activity.getLayoutInflater()
                        .inflate(R.layout.cell_sessioninvite, null);
                RoundImageView img = (RoundImageView) item
                        .findViewById(R.id.head);
                TextView content = (TextView) item
                        .findViewById(R.id.invite_title);
                Button btn = (Button) item
                        .findViewById(R.id.acceptBtn);
                View breakLine=item.findViewById(R.id.cutoffline);
                // The divider is hidden only on the last row; with three entries, index 2 plus 1
                // equals size 3.
                if (index+1 == this.resp.value.size()) {
                    breakLine.setVisibility(View.GONE);
                }
                btn.setOnClickListener(new InviteAcceptClickListener(this,
                        content, r));
                // Rows are added before their content arrives; the callback posts the avatar and
                // text update through the activity's handler.
                DoctorService.getInstance().loadDoctorPatientInfo(
                        r.createUserId, r.relatedPatientId,
                        new InviteDoctorLoadCallback(this, img, content));
                this.activity.headerLayout.addView(item);
                ++index;
            }
            View seperator = new View(this.activity);
            int height = CacheDateUtils.dpToPx(this.activity, 5.0F);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, height);
            seperator.setLayoutParams(params);
            this.activity.headerLayout.addView(seperator);
        }
    }
}
