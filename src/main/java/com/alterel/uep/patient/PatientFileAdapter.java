/*
 * Lists the host fragment's files as single text rows. It reads fragment.files on every call
 * instead of keeping its own copy, so the fragment's list must already be updated before
 * notifyDataSetChanged.
 */
package com.alterel.uep.patient;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;

/**
 * 适配器
 */
class PatientFileAdapter extends BaseAdapter {
    final PatientFileFragment fragment;

    PatientFileAdapter(PatientFileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.files.size();
    }
    @Override
    public Object getItem(int position) {
        // Returns no item, and click handling reads fragment.files by position instead.
        return null;
    }
    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered, and recycled rows are refilled
        // below.
        if (convertView == null) {
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cell_selectlist2, null);
        }

        Api_FILE_UserFileEntity file = fragment.files.get(position);

        TextView textView = (TextView) convertView.findViewById(R.id.name);
        if (file != null) {
            textView.setText(file.fileName);
        }

        // Long file names wrap to at most two lines and end with an ellipsis.
        textView.setMaxLines(2);
        textView.setEllipsize(TextUtils.TruncateAt.END);

        //隐藏箭头
        View arrowView = convertView.findViewById(R.id.arrow);
        arrowView.setVisibility(View.GONE);

        return convertView;
    }
}
