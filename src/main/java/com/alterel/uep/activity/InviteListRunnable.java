/*
 * Rebuilds the activity's header area as a list of session invites from an invite array response.
 * It clears the header and adds a heading, then inflates one row per invite. Each row's button is
 * wired to InviteClickListener, and an asynchronous load is started whose InviteDoctorCallback
 * later fills the row's avatar and title. A thin spacer closes the list.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession;
import com.alterel.uep.client.api.resp.Api_SESSION_ApplyJoinSession_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.util.CacheDateUtils;

class InviteListRunnable implements Runnable {
	final PatientActivity activity;
	final Api_SESSION_ApplyJoinSession_ArrayResp resp;
	
	InviteListRunnable(PatientActivity activity, Api_SESSION_ApplyJoinSession_ArrayResp resp){
		this.activity = activity;
		this.resp = resp;
	}
	
	@Override
	public void run() {
		// Clearing first means a null or empty response leaves the header empty rather than
		// showing the previous list.
		activity.headerLayout.removeAllViews();
		if (resp != null && resp.value != null && resp.value.size() > 0) {
			TextView textView = new TextView(activity);
			textView.setText("邀请列表");
			textView.setTextColor(activity.getResources().getColor(R.color.black));
			textView.setTextSize(16.0f);
			int offset = CacheDateUtils.dpToPx(activity, 20);
			textView.layout(offset, offset, 0, offset);

			activity.headerLayout.addView(textView);
			int i = 0;
			for (Api_SESSION_ApplyJoinSession value : resp.value) {
				View view = activity.getLayoutInflater().inflate(
						R.layout.cell_sessioninvite, null);
				RoundImageView headView = (RoundImageView) view
						.findViewById(R.id.head);
				TextView titleView = (TextView) view
						.findViewById(R.id.invite_title);
				Button btn = (Button) view.findViewById(R.id.acceptBtn);
				View cutoffline = view.findViewById(R.id.cutoffline);
				// Hides the divider on the last row only; with three invites, i reaches 2 and 2+1
				// equals the size.
				if (i+1 == resp.value.size()) {
					cutoffline.setVisibility(View.GONE);
				}
				btn.setOnClickListener(new InviteClickListener(this,titleView,value));

				// The load completes later, so rows are added with their inflated title until
				// InviteTextRunnable fills them.
				DoctorService.getInstance().loadDoctorPatientInfo(value.createUserId,
						value.relatedPatientId,
						new InviteDoctorCallback(this,headView,titleView));

				activity.headerLayout.addView(view);
				i++;
			}
			
			// A 5 dp full-width blank view follows the last invite row inside the header.
			View v = new View(activity);
			int height = CacheDateUtils.dpToPx(activity, 5);
			LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT,
					height);
			v.setLayoutParams(params);
			activity.headerLayout.addView(v);
		}		
	}
}
