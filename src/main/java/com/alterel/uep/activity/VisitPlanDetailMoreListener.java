/*
 * Shows a popup menu anchored to the top bar with two labels, edit plan and cancel plan. The same
 * label array is handed to VisitPlanMoreMenuListener, which matches the chosen entry by its text,
 * so these strings must match the ones it compares against.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class VisitPlanDetailMoreListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;

    VisitPlanDetailMoreListener(VisitPlanDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String[] arr = new String[]{"编辑随访计划", "取消随访计划"};
        View anchor = this.activity.findViewById(R.id.top_bar);
        PopupMenus.showPublicMenuAnchored(
                this.activity, anchor, arr, new VisitPlanMoreMenuListener(
                        this, arr));
    }
}
