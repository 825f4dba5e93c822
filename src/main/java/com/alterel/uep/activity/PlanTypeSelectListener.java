/*
 * Maps the chosen menu label to a detail kind on the edit screen: regular follow-up adds kind 0,
 * questionnaire/education material kind 1, and recurring follow-up kind 2.
 */
package com.alterel.uep.activity;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.ActionSheetListener2;

class PlanTypeSelectListener implements ActionSheetListener2 {

    final PlanTypeClickListener parent;

    PlanTypeSelectListener(PlanTypeClickListener parent) {
        this.parent = parent;
    }

    @Override
    public void onItemSelected(int index, String item) {
        if ("普通随访".equals(item)) {
            this.parent.planActivity.addDetail(0);
        } else if ("问卷/患教资料".equals(item)) {
            this.parent.planActivity.addDetail(1);
        } else if ("循环随访".equals(item)) {
            // A recurring follow-up must be the only detail. If any details exist, a confirm
            // dialog states how many will be deleted, and CycleResetConfirmListener performs the
            // reset on confirm.
            if (this.parent.planActivity.detailViews.size() > 0) {
                this.parent.planActivity.showAlertDlg2("循环随访只能有一条记录，继续添加将会删除当前的" + this.parent.planActivity.detailViews.size() + "次随访", 0, R.string.cancel, null, R.string.confirm, new CycleResetConfirmListener(this), false);
            } else {
                this.parent.planActivity.addDetail(2);
            }
        }
    }

    /**
     * Dismissing the menu changes nothing.
     */
    @Override
    public void onCancel() {

    }
}
