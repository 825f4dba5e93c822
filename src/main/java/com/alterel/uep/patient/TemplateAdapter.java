/*
 * Backs a list with the owning fragment's templates and reads that list again on every call, so
 * the count, items and rows always match what the fragment holds; row ids are just positions.
 */
package com.alterel.uep.patient;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

/**
 * Lists the fragment's system questionnaire templates by name, one row per entry of its templates field.
 */
class TemplateAdapter extends BaseAdapter {
    final VisitTemplateFragment2 fragment;

    TemplateAdapter(VisitTemplateFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.templates.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.templates.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Only new rows are inflated. A recycled row keeps its view and just gets its text
            // reset, so it never shows an earlier template's name.
            convertView = fragment.getActivity().getLayoutInflater().inflate(R.layout.cell_my_visit_plan_template, null);
        }
        ((TextView) convertView.findViewById(R.id.content)).setText(fragment.templates.get(position).name);
        return convertView;
    }
}
