/*
 * List adapter that shows each entry of InvitMobileUserResultActivity's invite result as the
 * entry's name plus a status line.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class InviteResultAdapter extends BaseAdapter {
	final InvitMobileUserResultActivity activity;
	
	InviteResultAdapter(InvitMobileUserResultActivity activity){
		this.activity = activity;
	}
	
	@Override
	public int getCount() {
		// Reads the activity's list on every call, so inviteResult must be set before the list is
		// shown.
		return this.activity.inviteResult.value.size();
	}

	@Override
	public Object getItem(int position) {
		// getItem and getItemId return fixed values; rows read the activity's list directly by
		// position.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if(convertView == null)
			convertView = activity.getLayoutInflater().inflate(R.layout.cell_inviteresult, null);
		((TextView) convertView.findViewById(R.id.name)).setText(activity.inviteResult.value.get(position).name);
		TextView detail = (TextView) convertView.findViewById(R.id.detail);
		// Only status 4 counts as a success. Any other status gets gray text and the alternate
		// wording.
		if(4 == activity.inviteResult.value.get(position).status)//邀请成功
			detail.setText("成功邀请");
		else
		{
			detail.setTextColor(activity.getResources().getColor(R.color.gray));
			detail.setText("被人抢先了");//被人抢先了
		}
		return convertView;
	}
}
