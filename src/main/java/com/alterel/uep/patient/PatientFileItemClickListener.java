/*
 * Opens the tapped file in ShowPatientTeachActivity, passing the file as JSON text. When the
 * fragment has a fromAction, the action fields and sessionId go along, and the host activity
 * starts the viewer for a result with code 1001, so that result reaches the activity's
 * onActivityResult. Otherwise the viewer starts plainly.
 */
package com.alterel.uep.patient;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.activity.ShowPatientTeachActivity;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

class PatientFileItemClickListener implements AdapterView.OnItemClickListener {
    final PatientFileFragment fragment;

    PatientFileItemClickListener(PatientFileFragment fragment) {

        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        Api_FILE_UserFileEntity theFile = fragment.files.get(i);
        if (theFile != null) {
            Intent intent = new Intent(fragment.getActivity(), ShowPatientTeachActivity.class);
            if (!CommonUtils.isEmpty(fragment.fromAction)) {
                intent.putExtra("fromAction", fragment.fromAction);
                intent.putExtra("actionType", fragment.actionType);
                intent.putExtra("sessionId", fragment.sessionId);
                // If serialize throws, the activity still starts, only without the file extra.
                try {
                    intent.putExtra("file", theFile.serialize().toString());
                } catch (JSONException e) {}
                fragment.getActivity().startActivityForResult(intent, 1001);
            } else {
                // Here the start call sits inside the try, so a serialization error means nothing
                // opens.
                try {
                    intent.putExtra("file", theFile.serialize().toString());
                    fragment.getActivity().startActivity(intent);
                } catch (JSONException e) {}

            }
        }
    }
}
