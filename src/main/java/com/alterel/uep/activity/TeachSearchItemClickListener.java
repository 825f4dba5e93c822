/*
 * Opens the tapped search result in the teaching viewer, with the file serialized to a JSON string
 * under the file extra. When fromAction is set, the context extras go along and the viewer starts
 * for a result with request code 1001; otherwise it starts as a plain screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.util.CommonUtils;

import org.json.JSONException;

class TeachSearchItemClickListener implements AdapterView.OnItemClickListener {
    final PatientTeachSearchActivity activity;

    TeachSearchItemClickListener(PatientTeachSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Api_FILE_UserFileEntity file = (Api_FILE_UserFileEntity) activity.matchedFiles.get(position);
        // A null entry in matchedFiles is ignored.
        if (file != null) {
            Intent intent = new Intent(activity, ShowPatientTeachActivity.class);
            if (!CommonUtils.isEmpty(activity.fromAction)) {
                // opened on behalf of another screen: return the chosen file as a result
                intent.putExtra("fromAction", activity.fromAction);
                intent.putExtra("actionType", activity.actionType);
                intent.putExtra("sessionId", activity.sessionId);
                // If serialization fails here, the viewer is still started, only without the file
                // extra.
                try {
                    intent.putExtra("file", file.serialize().toString());
                } catch (JSONException e) {
                }
                activity.startActivityForResult(intent, 1001);
            } else {
                // In this branch a serialization failure means nothing is started at all, since
                // startActivity sits inside the try.
                try {
                    intent.putExtra("file", file.serialize().toString());
                    activity.startActivity(intent);
                } catch (JSONException e) {
                }
            }
        }
    }
}
