/*
 * Switches the tag screen between normal and delete mode on each tap, relabelling the same button
 * complete or edit to match.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.Button;

import com.alterel.uep.doctor.R;

class EditToggleClickListener implements View.OnClickListener {
    final PatientDetailTag tag;

    EditToggleClickListener(PatientDetailTag tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        Button button = (Button) view;
        if (!tag.deleteMode) {
            tag.deleteMode = true;
            button.setText(R.string.complete);
        } else {
            tag.deleteMode = false;
            button.setText(R.string.edit);
        }
        // Redraws the loaded labels after the flag has changed; with a null or empty list only the
        // button text changes.
        if (tag.labelsResp != null && (tag.labelsResp).value.size() > 0) {
            tag.showLabels((tag.labelsResp).value);
        }
    }
}
