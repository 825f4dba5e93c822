/*
 * Opens the tapped system template in ShowVisitActivity, either as a plain preview or, when the
 * fragment was given a fromAction or actionType, as a result-returning action for a patient.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.activity.ShowVisitActivity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_SimpleTemplateEntity;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

class TemplateItemClickListener implements AdapterView.OnItemClickListener {
    final VisitTemplateFragment2 fragment;

    TemplateItemClickListener(VisitTemplateFragment2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position indexes the fragment's templates list directly, so it must match the adapter's
        // row order.
        Api_TIMELINE_SimpleTemplateEntity entity = fragment.templates.get(position);
        Intent intent = new Intent(fragment.getActivity(), ShowVisitActivity.class);
        // With neither argument set, only the serialized template is passed and no result is
        // awaited.
        if (CommonUtils.isEmpty(fragment.fromAction) && CommonUtils.isEmpty(fragment.actionType)) {
            try {
                intent.putExtra("file", entity.serialize().toString());
            } catch (JSONException e) {
            }
            fragment.startActivity(intent);
        } else {
            intent.putExtra("fromAction", fragment.fromAction);
            // 未指定操作类型时默认为发送随访单
            if(CommonUtils.isEmpty(fragment.actionType)){
                // Written back to the fragment, so later taps also send "send".
                fragment.actionType = "send";
            }
            intent.putExtra("actionType", fragment.actionType);
            intent.putExtra("patientId", fragment.patientId);
            try {
                intent.putExtra("file", entity.serialize().toString());
            } catch (JSONException e) {
            }
            // Request code 1001 tags this launch for the result callback.
            fragment.startActivityForResult(intent, 1001);
        }
    }
}
