/*
 * Writes the sex picked from the edit screen's list menu into sexText. The clicked index selects
 * from the same options array the menu showed.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener;

class SexPickerCallback2 implements ActionSheetListener {
    final EditPatientClickListener owner;
    final String[] options;

    SexPickerCallback2(EditPatientClickListener editpatientclicklistener, String[] args) {
        owner = editpatientclicklistener;
        options = args;
    }

    @Override
    public void onCancel() {
    }

    @Override
    public void onItemClick(int i) {
        // Only the two known labels are written; any other entry leaves the field unchanged, and
        // cancel does nothing.
        if ("男".equals(options[i])) {
            owner.activity.sexText.setText("男");
        } else if ("女".equals(options[i])) {
            owner.activity.sexText.setText("女");
        }
    }
}
