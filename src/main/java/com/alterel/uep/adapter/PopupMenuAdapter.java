/*
 * Feeds a popup menu from either a String array or a list of TypedPayload items, and the array
 * wins when set. Rows come from cell_popup_publicmenu; items can also show an image, and only the
 * last row hides its divider. The text colour is an optional colour resource id applied while
 * binding.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.doctor.R;

import java.util.List;

public class PopupMenuAdapter extends BaseAdapter {
	Activity activity;
	String[] labels = null;
	List<TypedPayload> items;

	/**
	 * A colour resource id, not a colour value; 0 keeps the layout's colour, and setTextColor does
	 * not redraw, so a change shows only on rows bound later.
	 */
	int textColor;

	public PopupMenuAdapter(Activity activity) {
		this.activity = activity;
	}

	public void setLabels(String[] labels) {
		this.labels = labels;
		notifyDataSetChanged();
	}

	public void setItems(List<TypedPayload> items) {
		this.items = items;
		notifyDataSetChanged();
	}

	public void setTextColor(int color) {
		this.textColor = color;
	}

	@Override
	public int getCount() {
		// A non-null labels array decides the count even when items is also set; with both null
		// the menu has zero rows.
		if (this.labels != null) {
			return this.labels.length;
		} else {
			return this.items != null ? this.items.size() : 0;
		}
	}

	@Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = activity.getLayoutInflater().inflate(
					R.layout.cell_popup_publicmenu, null);
		}
		LinearLayout menuView = (LinearLayout) convertView
				.findViewById(R.id.menu_view);
		TextView label = (TextView) convertView.findViewById(R.id.popup_label);
		View cutLine = convertView.findViewById(R.id.cutline);
		if (this.labels != null && this.labels.length > 0) {
			label.setText(this.labels[position]);
			if (textColor != 0) {
				label.setTextColor(activity.getResources().getColor(textColor));
			}
			cutLine.setVisibility(View.VISIBLE);
			// Set visible first, then hidden for the last row, because a recycled row may have
			// been the last one before.
			if (position + 1 == this.labels.length)
				cutLine.setVisibility(View.GONE);
		} else {
			TypedPayload item = items.get(position);
			label.setText(item.name);
			if (textColor != 0) {
				label.setTextColor(activity.getResources().getColor(textColor));
			}
			// For items, type doubles as a drawable resource id: any positive value is shown as an
			// image and the row content is left-aligned and vertically centred.
			if (item.type > 0) {// 有图片时
				menuView.setGravity(Gravity.LEFT
						| Gravity.CENTER_VERTICAL);
				ImageView imageView = (ImageView) convertView
						.findViewById(R.id.image);
				imageView.setVisibility(View.VISIBLE);
				imageView.setImageResource(item.type);
			}
			cutLine.setVisibility(View.VISIBLE);
			if (position + 1 == this.items.size())
				cutLine.setVisibility(View.GONE);
		}
		return convertView;
	}

}
