/*
 * Submit handler of the add/edit opinion screen, requiring comment text or at least one image.
 * With images, it splits them into those still to upload and those already in imageUrlMap, shows a
 * blocking progress dialog, and starts uploadImages, whose ImageUploadCallback issues the timeline
 * request. Without images, it issues Timeline_Add or Timeline_Modify at once.
 */
package com.alterel.uep.activity;

import android.app.ProgressDialog;
import android.view.View;
import android.widget.EditText;

import com.alterel.uep.client.api.request.Timeline_Add;
import com.alterel.uep.client.api.request.Timeline_Modify;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

class SubmitClickListener implements View.OnClickListener {

    final PatientDetailAddAbstract activity;

    SubmitClickListener(PatientDetailAddAbstract activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Blank text is judged by CommonUtils.isEmpty; imageList is the static list shared by the
        // activity class.
        if(CommonUtils.isEmpty(((EditText)activity.findViewById(R.id.et_doctor_comments)).getText().toString()) && (PatientDetailAddAbstract.imageList == null || PatientDetailAddAbstract.imageList.size() <= 0)){
            activity.showToast("请填写意见，或上传图片");

            return;
        }

        if(PatientDetailAddAbstract.imageList != null && PatientDetailAddAbstract.imageList.size() > 0){
            List<String> uploadImageNames = new ArrayList<String>();
            List<String> currentImageList = new ArrayList<String>();

            // With an empty imageUrlMap, every image is queued for upload.
            if(activity.imageUrlMap.size() == 0){
                currentImageList.addAll(PatientDetailAddAbstract.imageList);
            }else{
                // Images found as keys in imageUrlMap skip the upload and go straight into
                // uploadImageNames; for example, images a, b, c with only b in the map give
                // currentImageList [a, c] and uploadImageNames [b].
                for(String image:PatientDetailAddAbstract.imageList){
                    if(!activity.imageUrlMap.containsKey(image)){
                        currentImageList.add(image);
                    }else{
                        uploadImageNames.add(image);
                    }
                }
            }

            // Counts only the images still to upload, so in the example above the status text
            // reports 2.
            activity.uploadTotal = currentImageList.size();

            activity.progressDialog = new ProgressDialog(activity);
            activity.progressDialog.setIndeterminate(true);
            // Non-cancelable, so the user cannot dismiss the dialog while the upload runs.
            activity.progressDialog.setCancelable(false);
            activity.progressDialog.show();
            activity.uploadStatus = "共有" + activity.uploadTotal + "张图片需要上传";

            // Sent after uploadStatus is set, because message 100 copies that text into this
            // dialog.
            activity.handler.sendEmptyMessage(100);
            activity.uploadImages(true,currentImageList, uploadImageNames,new ImageUploadCallback(this));
        } else if("add".equals(activity.type)) {
                activity.getContent(Timeline_Add.class.getName());
        } else if("edit".equals(activity.type) && activity.timelineEntity != null){
                activity.getContent(Timeline_Modify.class.getName());
        }
    }
}
