/*
 * Holds the views of one chat message cell so a reused row can be rebound without looking each
 * view up again; listeners and the avatar loader keep a reference to it.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.alterel.uep.image.DelayedImageView;
import com.alterel.uep.image.RoundImageView;

/**
 * ViewHolder for chat message cells.
 */
public class MessageViewHolder {
    ImageView checkbox;
    ImageView sexIcon;
    TextView nickname;
    LinearLayout container;
    TextView timestamp;
    ProgressBar progressBar;
    DelayedImageView image;
    RoundImageView headerIcon;
    RoundImageView roundImage;
    View contentView;
    View contentLayout;
    TextView descText;
    /**
     * Its tag holds the message the row currently shows; DoctorAvatarLoader compares it before
     * binding.
     */
    TextView headerName;
    TextView mainText;
    TextView subText;
    TextView extraText;
}
