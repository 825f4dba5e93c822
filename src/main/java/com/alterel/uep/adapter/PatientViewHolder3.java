/*
 * Cached views of one patient row, kept in the row's tag and reused when the row is recycled.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientViewHolder3 {
	View rootView;
	RoundImageView avatar;
	TextView nameView;
	TextView tagView;
	TextView ageView;
	ImageView sexIcon;
}
