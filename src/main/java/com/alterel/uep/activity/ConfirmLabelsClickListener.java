/*
 * Turns the labels picked on the tag screen into the screen's result and closes it. Each key of
 * selectedIds becomes an entry of an ids array, and the matching name from the loaded label list
 * goes into a labels array at the same index, so both extras line up position by position.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientLabelEntity;

import java.util.Iterator;

class ConfirmLabelsClickListener implements View.OnClickListener {
    final PatientDetailTag tag;

    ConfirmLabelsClickListener(PatientDetailTag tag) {
        this.tag = tag;
    }

    @Override
    public void onClick(View view) {
        // Both arrays are sized from the selection up front; with nothing selected the result
        // carries two empty arrays.
        long[] ids = new long[tag.selectedIds.size()];
        String[] labels = new String[tag.selectedIds.size()];
        int i = 0;
        Iterator iterator = tag.selectedIds.keySet().iterator();
        while (iterator.hasNext()) {
            Long labelId = (Long) iterator.next();
            ids[i] = labelId.longValue();
            // look up the name of the selected label
            if (tag.labelsResp != null) {
                Iterator labelIterator = (tag.labelsResp).value.iterator();
                while (labelIterator.hasNext()) {
                    Api_DOCTOR_PatientLabelEntity label = (Api_DOCTOR_PatientLabelEntity) labelIterator.next();
                    if (label.id == labelId.longValue()) {
                        // If labelsResp is null or holds no label with this id, labels[i] stays
                        // null while ids[i] is still set.
                        labels[i] = (label.labelName);
                        break;
                    }
                }
            }

            i++;
        }
        Intent intent = new Intent();
        intent.putExtra("ids", ids);
        intent.putExtra("labels", labels);
        // RESULT_OK is set before finish so the caller receives the ids and labels extras.
        tag.setResult(Activity.RESULT_OK, intent);
        tag.finish();
    }
}
