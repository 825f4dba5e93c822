/*
 * Sets the patient's sex text from the chosen menu item, looking its text up in the options array
 * by position; other text and cancel leave the field unchanged.
 */
package com.alterel.uep.activity;

import com.alterel.uep.view.ActionSheetListener;

class SexPickerCallback implements ActionSheetListener {

    final CreatePatientClickListener owner;
    final String[] options;
    /**
     * @param owner  CreatePatientClickListener
     * @param options String[]
     */
    SexPickerCallback(CreatePatientClickListener owner, String[] options) {
        this.owner=owner;
        this.options=options;
    }

    @Override
    public void onItemClick(int position) {
       if("男".equals(options[position])){
           owner.activity.sexText.setText("男");
       }else if("女".equals(options[position])){
           owner.activity.sexText.setText("女");
       }
        
    }

    @Override
    public void onCancel() {

    }

}
