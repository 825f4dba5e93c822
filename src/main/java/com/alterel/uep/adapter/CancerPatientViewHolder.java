/*
 * Caches the subviews of a cell_patient row so PatientListAdapter2 can rebind a recycled row
 * without looking each view up again.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class CancerPatientViewHolder {
	View cellView;
	RoundImageView avatar;
	TextView nameText;
	TextView tagText;
	TextView ageText;
	ImageView sexIcon;
	TextView headerText;
	View divider;
}
