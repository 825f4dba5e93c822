/*
 * Keeps the views of one cell_patient row, found once when the row is inflated and stored as its
 * tag, including the time text.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientCellHolder {
    View rootView;
    RoundImageView avatarView;
    TextView nameView;
    TextView tagView;
    TextView ageView;
    ImageView sexView;
    TextView timeView;
    TextView headerNameView;
    View lineView;

}
