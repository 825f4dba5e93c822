package com.alterel.uep.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.alterel.uep.client.api.request.Timeline_UpdateTaskPlan;
import com.alterel.uep.doctor.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Uploads the subtotal's new pictures, then saves the comment and the picture keys into the
 * plan's "subtotal" entry and sends the plan.
 */
class SubmitCommentListener implements View.OnClickListener, ImagesUploadCallback {
    final EditSubTotalActivity activity;

    SubmitCommentListener(EditSubTotalActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The image count is recorded before the upload starts.
        activity.totalImageCount = EditSubTotalActivity.imagePaths.size();
        activity.progressDialog = new ProgressDialog(activity);
        // The dialog cannot be dismissed by the user; EditSubTotalHandler closes it with code 200.
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
        // Copies of the path list are uploaded and the result list starts empty, so changes to
        // imagePaths during the upload do not affect this run.
        activity.uploadImages(true, new ArrayList<String>(EditSubTotalActivity.imagePaths), new ArrayList<String>(), this);
    }

    @Override
    public void onImagesUploaded(boolean success, List<String> remoteFilePaths) {
        // On failure nothing is saved and the progress dialog is left as it is.
        if (!success) {
            return;
        }
        EditSubTotalActivity.uploadedPaths = remoteFilePaths;
        Map<String, Object> content = new HashMap<String, Object>();
        content.put("content", ((EditText) activity.findViewById(R.id.et_doctor_comments)).getText().toString());
        content.put("images", remoteFilePaths);
        activity.contentMap = content;
        // The map becomes JSON such as {"content":"ok","images":["k1"]}, though HashMap order may
        // differ, and is stored as the subtotal entry's value.
        activity.subtotalContent.value = activity.gson.toJson(content);
        // Sent only after the images finish, so the plan carries their server keys.
        activity.getContent(Timeline_UpdateTaskPlan.class.getName());
    }
}
