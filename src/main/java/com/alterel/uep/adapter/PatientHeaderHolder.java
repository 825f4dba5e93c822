/*
 * Holds references to the views of a patient row, with a LinearLayout for the time area instead of
 * a single time text view.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientHeaderHolder {
    View rootView;
    RoundImageView avatarView;
    TextView nameView;
    TextView tagView;
    TextView ageView;
    ImageView sexView;
    LinearLayout timeLayout;
    TextView headerNameView;
    View lineView;

}
