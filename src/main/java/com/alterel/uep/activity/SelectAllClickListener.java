/*
 * Toggles select-all in SelectPatientMulitActivity, using the image view's tag as the state. From
 * "unselected" it switches to "selected", swaps the icon and marks every loaded patient true in
 * the adapter's selectedMap. Otherwise it switches back and marks all of them false. In both cases
 * it rebinds patientList and expands every group so the marks redraw.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ImageView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.doctor.R;

class SelectAllClickListener implements View.OnClickListener {
    final SelectPatientMulitActivity activity;
    final ImageView imageView;

    SelectAllClickListener(SelectPatientMulitActivity activity, ImageView imageView) {
        this.activity = activity;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v) {
        // Any tag other than "unselected", including null, is treated as selected, so a tap on an
        // untagged view takes the deselect branch.
        if ("unselected".equals(imageView.getTag())) {
            imageView.setTag("selected");
            imageView.setImageResource(R.drawable.invitecell_selceted_icon);
            if (activity.patientList != null && activity.patientList.value != null) {
                for (Api_DOCTOR_MyPatientEntity entity : activity.patientList.value) {
                    activity.adapter.selectedMap.put(entity.userId, true);
                }

                // The full patientList is rebound here, so a search-filtered view is replaced by
                // the whole list.
                activity.adapter.setData(activity.patientList);
                for (int i = 0; i < activity.adapter.groupList.size(); i++) {
                    activity.listView.expandGroup(i);
                }
            }
        } else {
            imageView.setTag("unselected");
            imageView.setImageResource(R.drawable.invitecell_selcet_icon);
            if (activity.patientList != null && activity.patientList.value != null) {
                for (Api_DOCTOR_MyPatientEntity entity : activity.patientList.value) {
                    activity.adapter.selectedMap.put(entity.userId, false);
                }

                activity.adapter.setData(activity.patientList);
                for (int i = 0; i < activity.adapter.groupList.size(); i++) {
                    activity.listView.expandGroup(i);
                }
            }
        }
    }
}
