/*
 * Routes clicks on the create-patient form by view id: each one opens a screen for a result, shows
 * the sex menu, or opens the activity's popup window. Results come back to CreatePatientActivity
 * keyed by the request code passed here, so a new case needs a matching code there.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

class CreatePatientClickListener implements View.OnClickListener {

 final CreatePatientActivity activity;
 /**
  * @param activity  CreatePatientActivity
  */
 CreatePatientClickListener(CreatePatientActivity activity) {
     this.activity=activity;
     
 }

 @Override
 public void onClick(View v) {
     Intent intent;
     switch (v.getId()) {
         // Both the mobile field and the invite button fall through to the same contact list,
         // tagged with type "createPatient".
         case R.id.patient_mobile_view:
         case R.id.invite_mobile_friend:
             intent = new Intent(activity, InviteMobileFriendListActivity.class);
             intent.putExtra("type", "createPatient");
             activity.startActivityForResult(intent, CreatePatientActivity.REQUEST_CONTACT);
             
             break;
         case R.id.sex_view:
             // The same array goes to SexPickerCallback, which maps the chosen position back to
             // its text.
             final String[] options = new String[]{"男","女"}; 
             PopupMenus.showListMenu(activity, options, new SexPickerCallback(this, options));
             break;
         case R.id.iv_add:
             activity.openPopWindow(v);
             break;
         case R.id.patient_city_ly:
              intent=new Intent(activity,SelectCityActivity.class);
              intent.putExtra("selectType", R.string.chooseprovince);
              // A string resource id doubles as the request code, so the result handler has to
              // match on R.string.choosecity.
              activity.startActivityForResult(intent, R.string.choosecity);
              break;
         case R.id.patient_cancer_ly: //疾病
              intent=new Intent(activity,SelectListEntityActivity.class);
              intent.putExtra("selectType", R.string.updatepatientcancer);
              intent.putExtra("MultiSelect", false);
              // The current disease text is sent as "value", with single selection.
              intent.putExtra("value", activity.cancerText.getText().toString());
              intent.putExtra("title", "选择疾病类型");
              activity.startActivityForResult(intent, R.string.choosecancer);
              break;
         case R.id.patient_label_ly:
         {
            intent = new Intent(activity, PatientDetailTag.class);
             intent.putExtra("type", "SELECT");
             // The current label ids travel as "ids".
             intent.putExtra("ids", activity.labelIds);
             activity.startActivityForResult(intent, CreatePatientActivity.REQUEST_LABEL);
         }
             break;
         default:
             break;
     }

 }

}
