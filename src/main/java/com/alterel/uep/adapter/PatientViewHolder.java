/*
 * Caches a PatientListAdapter row's child views, so getView can rebind a recycled row from its tag
 * without repeating findViewById lookups.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientViewHolder {
    View cellView;
    RoundImageView icon;
    TextView nameView;
    TextView tagView;
    TextView ageView;
    ImageView sexView;
    TextView headerNameView;
    View cellLine;
}
