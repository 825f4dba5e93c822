/*
 * Backs a fixed two-row list: row 0 is an editable file name and row 1 is a read-only folder name
 * with an arrow. Both values are read from the activity each time a row is bound. Edits to row 0
 * flow back to the activity through FileNameFocusListener.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.LineEditText;

class FileUploadAdapter extends BaseAdapter {

	final FileUploadActivity activity;

	FileUploadAdapter(FileUploadActivity activity) {
		super();
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return 2;
	}

	@Override
	public Object getItem(int pos) {
		return null;
	}

	@Override
	public long getItemId(int pos) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View v = convertView;
		if (v == null) {
			v = activity.getLayoutInflater().inflate(
					R.layout.cell_setting_edit, null);
		}
		TextView name = (TextView) v.findViewById(R.id.name);
		LineEditText input = (LineEditText) v.findViewById(R.id.input);
		// Each branch sets the text, focus, enabled state and arrow visibility, because a recycled
		// view may come from the other row.
		if (position == 0) {
			name.setText("文件名");
			input.setText(activity.filename);
			input.setFocusable(true);
			input.setEnabled(true);
			v.findViewById(R.id.arrow).setVisibility(View.INVISIBLE);

			input.setOnFocusChangeListener(new FileNameFocusListener(this)); // 監聽文件名稱項的焦點事件
		} else {
			v.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
			input.setFocusable(false);
			input.setEnabled(false);
			input.setText(activity.folderName);
			name.setText("目录名");
		}

		return v;
	}

}
