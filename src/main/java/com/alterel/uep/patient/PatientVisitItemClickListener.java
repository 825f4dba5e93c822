/*
 * Opens the tapped template in ShowVisitActivity as JSON. If the fragment has either a fromAction
 * or an actionType, it passes both along with patientId, and the fragment starts the activity for
 * a result with code 1001, so the result returns to the fragment's onActivityResult. Otherwise the
 * activity starts plainly with only the template.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

//   随访模版列表项点击
class PatientVisitItemClickListener implements AdapterView.OnItemClickListener {
    final PatientVisitFragment fragment;

    PatientVisitItemClickListener(PatientVisitFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Api_TIMELINE_SimpleTemplateEntity currentTemplate = fragment.templates.get(i);
        Intent intent=new Intent(fragment.getActivity(), ShowVisitActivity.class);
        if (!CommonUtils.isEmpty(fragment.fromAction) || !CommonUtils.isEmpty(fragment.actionType)) {
            intent.putExtra("fromAction", fragment.fromAction);
            if (CommonUtils.isEmpty(fragment.actionType)) {
                // An empty actionType defaults to send and is written back to the fragment, so
                // later taps reuse it.
                fragment.actionType = "send";
            }
            intent.putExtra("actionType", fragment.actionType);
            intent.putExtra("patientId", fragment.patientId);
            // If serialize throws, the activity still starts, without the file extra.
            try {
                intent.putExtra("file", currentTemplate.serialize().toString());
            } catch (JSONException e) {}
            fragment.startActivityForResult(intent,1001);
        }else {
            try {
                intent.putExtra("file", currentTemplate.serialize().toString());
            } catch (JSONException e) {}
            fragment.startActivity(intent);
        }
    }
}
