/*
 * Routes taps from several views of the patient edit screen through one switch on the view id.
 * Most branches launch a picker activity for a result, each under its own request code. The sex
 * field instead opens a list menu in place, and SexPickerCallback2 writes the choice back.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class EditPatientClickListener implements View.OnClickListener {
    final EditPatientActivity activity;

    EditPatientClickListener(EditPatientActivity editpatientactivity) {
        activity = editpatientactivity;
    }

    @Override
    public void onClick(View view) {
        int i = view.getId();
        switch (i) {
            case R.id.iv_add: {
                activity.openPopWindow(view);
                break;
            }
            // Both the invite button and the mobile field open the contact picker in
            // "createPatient" mode.
            case R.id.invite_mobile_friend:
            case R.id.patient_mobile_view: {
                Intent intent4 = new Intent(activity, InviteMobileFriendListActivity.class);
                intent4.putExtra("type", "createPatient");
                activity.startActivityForResult(intent4, EditPatientActivity.choosePatientRequestCode);
                break;
            }
            case R.id.patient_label_ly: {
                Intent intent3 = new Intent(activity, PatientDetailTag.class);
                intent3.putExtra("type", "SELECT");
                // The label ids the activity currently holds are passed along, so the tag screen
                // receives the existing selection.
                intent3.putExtra("ids", activity.labelIds);
                activity.startActivityForResult(intent3, EditPatientActivity.chooseLabelRequestCode);
                break;
            }
            case R.id.patient_cancer_ly: {
                // The disease picker is single-select and receives the current disease text as
                // "value"; its title reads "choose disease type". The request code is the string
                // resource id R.string.choosecancer.
                Intent intent2 = new Intent(activity, SelectListEntityActivity.class);
                intent2.putExtra("selectType", R.string.updatepatientcancer);
                intent2.putExtra("MultiSelect", false);
                intent2.putExtra("value", activity.cancerText.getText().toString());
                intent2.putExtra("title", "选择疾病类型");
                activity.startActivityForResult(intent2, R.string.choosecancer);
                break;
            }
            case R.id.patient_city_ly: {
                // The city picker gets R.string.chooseprovince as its selectType and returns under
                // R.string.choosecity.
                Intent intent1 = new Intent(activity, SelectCityActivity.class);
                intent1.putExtra("selectType", R.string.chooseprovince);
                activity.startActivityForResult(intent1, R.string.choosecity);
                break;
            }
            case R.id.sex_view: {
                // The options are male and female. The same array goes to the callback, which
                // reads the chosen entry back by index.
                String as[] = {"男", "女"};
                PopupMenus.showListMenu(activity, as, new SexPickerCallback2(this, as));
                break;
            }
        }
    }
}
