/*
 * Drives a selectable single-column list that shows either plain strings (items) or hospital names
 * (hospitals). items takes precedence whenever both are set. setHospitals sorts hospitals by
 * doctor count, largest first, before display. selectedIndex highlights one row and is read back
 * by getSelectedItem or getSelectedHospital. setCityMode and setSelectedPosition don't refresh the
 * list, so their changes appear only when rows are next drawn.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity;
import com.alterel.uep.doctor.R;

import java.util.Collections;
import java.util.List;

public class HospitalAdapter extends BaseAdapter {

    Activity activity;
    List<Api_COMMON_HospitalEntity> hospitals;
    List<String> items;
    /**
     * A value of -1 means nothing is selected, and the getSelected methods then return "" or null.
     */
    private int selectedIndex = -1;
    /**
     * When true, unselected rows use a light gray background instead of white.
     */
    private boolean tinted = false;

    public HospitalAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setItems(List<String> items) {
        this.items = items;
        this.notifyDataSetChanged();
    }

    /**
     * Collections.sort reorders the caller's list in place, so the list that was passed in changes
     * order too. A null argument skips sorting and clears hospitals.
     */
    public void setHospitals(List<Api_COMMON_HospitalEntity> comp) {
        if (comp != null)
            Collections.sort(comp, new HospitalDoctorNumComparator(this));
        this.hospitals = comp;
        this.notifyDataSetChanged();
    }

    public void setCityMode(boolean tinted) {
        this.tinted = tinted;
    }

    public void setSelectedPosition(int index) {
        this.selectedIndex = index;
    }

    /**
     * Reads only items, so in hospitals mode this returns "" for any position.
     */
    public String getValueAt(int position) {
        return this.items != null ? this.items.get(position) : "";
    }

    public String getSelectedItem() {
        return this.items != null && this.selectedIndex >= 0 ? this.items.get(this.selectedIndex) : "";
    }

    /**
     * The index refers to the sorted order, because setHospitals sorted the list before storing
     * it.
     */
    public Api_COMMON_HospitalEntity getSelectedHospital() {
        return this.hospitals != null && this.selectedIndex >= 0 ? this.hospitals.get(this.selectedIndex) : null;
    }

    @Override
    public int getCount() {

        // items takes precedence when both lists are set, which matches the text getView picks.
        if(this.items != null)
            return this.items.size();
        else if(this.hospitals != null)
            return this.hospitals.size();
        else
            return 0;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        HospitalViewHolder holder = null;

        if (convertView == null) {

            // A new row builds its holder once and keeps it in the view's tag. Recycled rows fetch
            // the holder back and skip the findViewById lookups.
            holder = new HospitalViewHolder(this);

            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_custom_data, null);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.rootView = convertView.findViewById(R.id.cell_root_view);

            convertView.setTag(holder);
        } else {
            holder = (HospitalViewHolder) convertView.getTag();
        }

        String strVal = null;
        if(this.items != null)
            strVal = this.items.get(position);
        else  if(this.hospitals != null)
            strVal = this.hospitals.get(position).name;

        holder.nameView.setText(strVal);
        // Each branch sets both the background and the text color, so a recycled row that was
        // highlighted loses its highlight.
        if (position == this.selectedIndex) {
            holder.rootView.setBackgroundColor(this.activity.getResources().getColor(R.color.color_50a2d8));
            holder.nameView.setTextColor(this.activity.getResources().getColor(R.color.white));
        } else {
            holder.nameView.setTextColor(this.activity.getResources().getColor(R.color.default_text));
            if(this.tinted) {
                holder.rootView.setBackgroundColor(Color.parseColor("#E6E9ED"));
            } else {
                holder.rootView.setBackgroundColor(this.activity.getResources().getColor(R.color.white));
            }
        }

        return convertView;
    }

}
