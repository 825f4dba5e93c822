/*
 * Plain holder of one friend row's root view, avatar, name, message, hospital, time and
 * accept-button views.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class FriendViewHolder {
	View rootView;
	TextView nameView;
	TextView messageView;
	TextView hospitalView;
	TextView acceptButton;
	TextView timeView;
	RoundImageView avatar;
}
