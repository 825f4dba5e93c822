/*
 * Keeps the views of one patient row in the letter-grouped list, found once at inflation and
 * stored as the row's tag.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class PatientChildHolder {
    View rootView;
    RoundImageView avatarView;
    TextView nameView;
    TextView tagView;
    TextView ageView;
    ImageView sexView;
    TextView headerNameView;
    View lineView;

}
