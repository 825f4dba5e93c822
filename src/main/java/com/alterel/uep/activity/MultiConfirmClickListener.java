/*
 * Confirms a multi-patient pick. It gathers the user ids marked true in the adapter's selectedMap
 * into a long array and returns it as the "ids" extra with RESULT_OK. When none is marked, it
 * shows a toast and stays open.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class MultiConfirmClickListener implements View.OnClickListener {
    final SelectPatientMulitActivity activity;

    MultiConfirmClickListener(SelectPatientMulitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Clicks that CommonUtils reports as double clicks are ignored entirely.
        if (!CommonUtils.isDoubleClick()) {
            // 单次触发点击事件
            List<Long> ids = new ArrayList<Long>();
            for (Long id : activity.adapter.selectedMap.keySet()) {
                if (activity.adapter.selectedMap.get(id)) {
                    ids.add(id);
                }
            }

            Intent data = new Intent();
            long[] idArray = new long[ids.size()];
            for (int i = 0; i < ids.size(); i++) {
                idArray[i] = ids.get(i);
            }
            // Ids mapped to false were skipped above, so a map holding only deselected ids also
            // takes the toast branch.
            if (idArray.length <= 0) {
                activity.showToast("请选择您要发送的患者");
            } else {
                data.putExtra("ids", idArray);
                activity.setResult(activity.RESULT_OK, data);
                activity.finish();
            }
        }
    }
}
