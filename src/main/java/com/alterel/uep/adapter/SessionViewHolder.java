/*
 * Caches a session cell's child views in the cell's tag so getChildView can rebind recycled rows
 * without repeated lookups.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.image.RoundImageView;

public class SessionViewHolder {
	View itemView;
	View menuView;
	TextView menuText;
	RoundImageView tipIcon;
	RoundImageView icon;
	TextView nameText;
	TextView lastMsgText;
	TextView modTimeText;
	TextView headerNameText;
	TextView sessionTypeText;
}
