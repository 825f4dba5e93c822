/*
 * Rebuilds the session invite section as a header, one inflated row per invite, then a spacer.
 * Each row gets a SessionInviteClickListener on its accept button and a DoctorLoadCallback that
 * fills its image and title once the doctor and patient data arrive. Until then a row's title
 * holds whatever the inflated layout shows.
 */
package com.alterel.uep.patient;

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

/**
 * 显示会话邀请列表UI
 */
class SessionInviteRenderer implements Runnable {
    final Api_SESSION_ApplyJoinSession_ArrayResp response;
    final SessionListFragment fragment;
    public void run() {
        // Always cleared, so a null or empty response leaves the section with no views, not even
        // the header.
        fragment.firstSectionLayout.removeAllViews();
        if (this.response != null && this.response.value != null && this.response.value.size() > 0) {
            TextView title = new TextView(fragment.getActivity());
            title.setText("邀请列表");
            title.setTextColor(fragment.getResources().getColor(R.color.default_cell_title1));
            title.setTextSize(14f);
            // Converts 20dp to pixels for the current screen density.
            int top = CacheDateUtils.dpToPx(fragment.getActivity(), 20f);
            title.layout(top, top, 0, top);
            fragment.firstSectionLayout.addView(title); // 添加标题
            int i = 0;
            for (Api_SESSION_ApplyJoinSession invite : this.response.value) {
                View inviteView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cell_sessioninvite, null);
                RoundImageView photo = (RoundImageView) inviteView.findViewById(R.id.head);
                TextView inviteTitle = (TextView) inviteView.findViewById(R.id.invite_title);
                Button acceptBtn = (Button) inviteView.findViewById(R.id.acceptBtn);
                View cutoffline = inviteView.findViewById(R.id.cutoffline);
                // The divider is hidden only on the last row: with three invites, rows i = 0 and 1
                // keep it and row i = 2 hides it.
                if (i+1 == this.response.value.size()) {
                    cutoffline.setVisibility(View.GONE);
                }
                acceptBtn.setOnClickListener(new SessionInviteClickListener(this, inviteTitle, invite));
                // Each row gets its own callback holding that row's views, so every result goes to
                // the matching row whatever order the results arrive in.
                DoctorService.getInstance().loadDoctorPatientInfo(invite.createUserId, invite.relatedPatientId, new DoctorLoadCallback(this, photo, inviteTitle));
                fragment.firstSectionLayout.addView(inviteView);
                i++;
            }
            // 添加一块空白区域
            View emptyArea = new View(fragment.getActivity());
            // A 5dp full-width spacer placed after the last invite row.
            int emptyHeight = CacheDateUtils.dpToPx(fragment.getActivity(), 5f);
            emptyArea.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, emptyHeight));
            fragment.firstSectionLayout.addView(emptyArea);
        }
    }
    SessionInviteRenderer(SessionListFragment fragment, Api_SESSION_ApplyJoinSession_ArrayResp response) {
        super();
        this.fragment = fragment;
        this.response = response;
    }
}
