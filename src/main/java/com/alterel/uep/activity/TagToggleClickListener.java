/*
 * Flips one label in or out of the tag screen's selection on each tap. The selection map is keyed
 * by label id with the id as the value too, and the tag view's background shows the state: blue
 * when selected, gray when not.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;
import com.alterel.uep.doctor.R;

class TagToggleClickListener implements View.OnClickListener {
    final PatientDetailTag tag;
    final Api_DOCTOR_PatientLabelEntity label;
    final TextView tagView;

    TagToggleClickListener(PatientDetailTag tag, Api_DOCTOR_PatientLabelEntity label, TextView tagView) {
        this.tag = tag;
        this.label = label;
        this.tagView = tagView;
    }

    @Override
    public void onClick(View view) {
        // Membership is tested by id, so two views for the same label would share one selection
        // entry.
        if (this.tag.selectedIds.containsKey(this.label.id)) {
            tagView.setBackgroundResource(R.drawable.tag_bg_gray);
            this.tag.selectedIds.remove(this.label.id);
        } else {
            tagView.setBackgroundResource(R.drawable.tag_bg_sblue);
            this.tag.selectedIds.put(this.label.id, this.label.id);
        }
    }
}
