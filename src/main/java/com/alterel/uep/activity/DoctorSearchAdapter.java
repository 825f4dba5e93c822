/*
 * Shows the search screen's results in a list, one cell per Api_DOCTOR_DoctorBasicEntity in
 * activity.results. The adapter keeps no copy: getCount and getView read the activity's list
 * directly on each call, and the item click listener indexes the same list.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

class DoctorSearchAdapter extends BaseAdapter {
	final DoctorSearchActivity activity;

	DoctorSearchAdapter(DoctorSearchActivity doctorsearchactivity) {
		activity = doctorsearchactivity;
	}

	@Override
	public int getCount() {
		return activity.results.size();
	}

	@Override
	public Object getItem(int i) {
		return null;
	}

	@Override
	public long getItemId(int i) {
		return 0L;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewgroup) {
		// Rows are recycled, so the reset steps below clear the previous row's header text and
		// avatar before the new data goes in.
		if (view == null) {
			view = activity.getLayoutInflater().inflate(R.layout.cell_doctor, null);
		}
		Api_DOCTOR_DoctorBasicEntity doctorbasicentity = (Api_DOCTOR_DoctorBasicEntity) activity.results.get(i);
		RoundImageView roundimageview = (RoundImageView) view.findViewById(R.id.head);
		TextView textview1 = (TextView) view.findViewById(R.id.header_name);
		textview1.setText("");
		// The entity is stored as the avatar's tag and then read back, so the URL check below
		// works from the tag.
		roundimageview.setTag(doctorbasicentity);
		roundimageview.setImageResource(R.drawable.usericon);
		if (roundimageview.getTag() != null) {
			// A remote avatar is loaded only when the URL is non-empty and not the literal text
			// "null". The fixed suffix is appended to the URL before loading.
			if (!CommonUtils.isEmpty(((Api_DOCTOR_DoctorBasicEntity) roundimageview.getTag()).headerImageUrl) && !"null".equals(((Api_DOCTOR_DoctorBasicEntity) roundimageview.getTag()).headerImageUrl)) {
				roundimageview.setDefaultResourceId(R.drawable.usericon);
				roundimageview.loadImage((new StringBuilder()).append(((Api_DOCTOR_DoctorBasicEntity) roundimageview.getTag()).headerImageUrl).append("@200w_1l_2o").toString());
			} else {
				roundimageview.setImageResource(CacheDateUtils.getHeadDrawable(doctorbasicentity.id));
				textview1.setText(CacheDateUtils.lastTwoChars(doctorbasicentity.name));
			}
		}
		((TextView) view.findViewById(R.id.name)).setText(doctorbasicentity.name);
		TextView textview = (TextView) view.findViewById(R.id.hospital);
		// Hospital and post title share one line: hospital "City Hospital" with title "Chief"
		// becomes "City Hospital Chief". A null or "null" hospital blanks the line.
		if (doctorbasicentity.hospital != null && !"null".equals(doctorbasicentity.hospital)) {
			textview.setText((new StringBuilder()).append(doctorbasicentity.hospital).append(" ").append(doctorbasicentity.postTitle).toString());
		} else {
			textview.setText("");
		}
		// The add button and the arrow are hidden in these cells.
		view.findViewById(R.id.addbtn).setVisibility(View.GONE);
		view.findViewById(R.id.arrow).setVisibility(View.GONE);
		return view;
	}
}
