/*
 * Lists incoming friend invites: updateFromRequest stores the invite response and refreshes, and
 * getView binds each row's avatar, name, message and accept button. Each bind also starts a Bolts
 * task that loads the inviter's cached doctor info on a background executor and then writes its
 * hospital into the row on the UI thread. The row's hospital view carries the bound invite as its
 * tag, so that callback can tell if the row was recycled. Accept clicks go to the
 * InviteActionListener given at construction.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import bolts.Task;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_FriendInviteEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.view.InviteActionListener;

public class FriendInviteAdapter extends BaseAdapter {
	Api_FRIEND_FriendInviteEntity_ArrayResp inviteResponse;
	InviteActionListener dialog;
	Activity activity;

	public FriendInviteAdapter(Activity activity, InviteActionListener dialog) {
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * Refreshes whether or not the response holds invites; a null list makes getCount return zero.
	 */
	public void updateFromRequest(BaseRequest request) {
		inviteResponse = (Api_FRIEND_FriendInviteEntity_ArrayResp) request
				.getResponse();
		if (inviteResponse != null && inviteResponse.value != null) {
			notifyDataSetChanged();
		} else {
			notifyDataSetChanged();
		}
	}

	@Override
	public int getCount() {
		return inviteResponse == null || inviteResponse.value == null ? 0
				: inviteResponse.value.size();
	}

	/**
	 * Throws if no response has been stored yet, because getCount guards list views but not direct
	 * callers.
	 */
	public Api_FRIEND_FriendInviteEntity getInvite(int position) {
		return inviteResponse.value.get(position);
	}

	@Override
	public Object getItem(int position) {
		return getInvite(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_friendreqlist, null);
		}

		final Api_FRIEND_FriendInviteEntity invite = inviteResponse.value
				.get(position);
		RoundImageView icon = (RoundImageView) convertView
				.findViewById(R.id.header_icon);
		if (!CommonUtils.isEmpty(invite.reqHeadImage))
			icon.setImageKey(invite.reqHeadImage);
		TextView nameView = (TextView) convertView.findViewById(R.id.name);
		nameView.setText(invite.reqName);

		final TextView hospitalView = (TextView) convertView
				.findViewById(R.id.hospital);
		// The row's current invite, so a late load for an earlier invite leaves the row alone.
		hospitalView.setText("");
		hospitalView.setTag(invite);

		TextView msgView = (TextView) convertView.findViewById(R.id.msg);
		msgView.setText(invite.reqMsg);

		Button accept = (Button) convertView.findViewById(R.id.acceptBtn);
		// A new listener on every bind, so a recycled row's button acts on the invite it now
		// shows.
		accept.setOnClickListener(new AcceptInviteClickListener(this, invite));

		// load the inviter's hospital in the background, then show it on the UI thread
		Task.call(new LoadDoctorCallable(this, invite), Task.BACKGROUND_EXECUTOR).continueWith(
				new HospitalLoadCallback(this, hospitalView, invite), Task.UI_THREAD_EXECUTOR);

		return convertView;
	}
}
