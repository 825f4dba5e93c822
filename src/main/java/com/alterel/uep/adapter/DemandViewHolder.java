package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

/**
 * Views of one cell_find_new_patient row, kept in the row's tag by PatientDemandAdapter.
 */
class DemandViewHolder {
	/**
	 * Filled once per inflated row and reused whenever that row is recycled.
	 */
	View cellRootView;
	RoundImageView iconView;
	TextView dateView;
	TextView rewardView;
	TextView nameView;
	TextView labelView;
	TextView commentView;
}
