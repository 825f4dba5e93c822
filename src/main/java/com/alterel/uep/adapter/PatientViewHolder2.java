/*
 * Holds one patient row's child views, filled once when PatientListAdapter3 inflates the row and
 * reused through the row's tag.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientViewHolder2 {
	View cellView;
	RoundImageView icon;
	TextView name;
	TextView tag;
	TextView age;
	ImageView sex;
	TextView time;
	TextView headerName;
	View line;
}
