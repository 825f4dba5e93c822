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
    ImageView leftAvatar;
    ImageView rightAvatar;
    TextView timeText;
    LinearLayout layout;
    TextView nameText;
    ProgressBar progressBar;
    /**
     * Its background is swapped for the play animation when a voice bubble is tapped.
     */
    DelayedImageView voiceImage;
    /**
     * The avatar set by DoctorAvatarLoader or passed to onUserBind.
     */
    RoundImageView headImage;
    RoundImageView groupHead;
    View rightDivider;
    View leftDivider;
    TextView priceText;
    /**
     * Also shows the sender's short name when no avatar URL exists.
     */
    TextView descText;
    TextView titleText;
    TextView subtitleText;
    TextView countText;
}
