/*
 * Receives the result of the image upload started by SubmitClickListener. On success it stores the
 * image names in the static uploadImageNames and issues Timeline_Add or Timeline_Modify, depending
 * on the activity's type.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Timeline_Add;
import com.alterel.uep.client.api.request.Timeline_Modify;

import java.util.List;

class ImageUploadCallback implements UploadResultCallback {

    final SubmitClickListener outer;

    ImageUploadCallback(SubmitClickListener outer) {
        this.outer = outer;
    }

    @Override
    public void onUploadResult(boolean uploadResult, List<String> imageNames){
        // A failed upload sends nothing; the handler's message 300 asks the user to upload again.
        if (!uploadResult) {
            return;
        }
        // Set before the request is issued, replacing any earlier list; the field is static, so
        // every instance of the activity shares it.
        PatientDetailAddAbstract.uploadImageNames = imageNames;

        if("add".equals(outer.activity.type)) {
            outer.activity.getContent(Timeline_Add.class.getName());

        } else if("edit".equals(outer.activity.type) && outer.activity.timelineEntity != null){
            // An edit without a timelineEntity issues no request.
            outer.activity.getContent(Timeline_Modify.class.getName());
        }
    }
}
