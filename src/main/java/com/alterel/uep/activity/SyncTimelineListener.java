package com.alterel.uep.activity;

import android.widget.CompoundButton;

/**
 * Marks whether the subtotal is also posted to the patient's timeline (1) or not (0).
 */
class SyncTimelineListener implements CompoundButton.OnCheckedChangeListener {
    final EditSubTotalActivity activity;

    SyncTimelineListener(EditSubTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A toggle made before subtotalContent exists is dropped, not stored for later.
        if (activity.subtotalContent != null) {
            activity.subtotalContent.isSyncTimeline = isChecked ? 1 : 0;
        }
    }
}
