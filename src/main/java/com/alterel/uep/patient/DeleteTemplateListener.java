/*
 * Handles the action sheet shown for a selected template. Choosing the first option shows the
 * loading dialog and asks the host fragment to delete that template by id, while cancelling does
 * nothing.
 */
package com.alterel.uep.patient;

import com.alterel.uep.client.api.request.Timeline_DelTaskPlanTemplate;
import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;
import com.alterel.uep.view.ActionSheetListener2;

class DeleteTemplateListener implements ActionSheetListener2 {
    final VisitTemplateFragment fragment;

    final String[] options;
    final Api_TIMELINE_MainTaskPlanEntity template;

    DeleteTemplateListener(VisitTemplateFragment fragment, String[] options, Api_TIMELINE_MainTaskPlanEntity template) {
        this.fragment = fragment;
        this.options = options;
        this.template = template;
    }

    @Override
    public void onItemSelected(int i, String s) {
        // The choice is matched by label against options[0], so any other label is ignored.
        if (options[0].equals(s)) {
            fragment.showLoading();
            fragment.getContent(Timeline_DelTaskPlanTemplate.class.getName(), "" + template.id);
        }
    }

    @Override
    public void onCancel() {
    }
}
