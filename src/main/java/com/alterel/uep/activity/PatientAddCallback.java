/*
 * Turns upload events into calls on CreatePatientActivity.uploadImages, passing along the names,
 * values and tags callback it was built with. Start calls it with true and completion with false;
 * progress is only logged.
 */
package com.alterel.uep.activity;

import android.util.Log;

import com.alterel.uep.callback.DownloadListener;

import java.util.List;

class PatientAddCallback implements DownloadListener {

    final CreatePatientActivity activity;
    final List names;
    final List values;
    final PatientTagsCallback callback;
    /**
     * @param activity  CreatePatientActivity
     * @param names List
     * @param values List
     * @param callback PatientTagsCallback
     */
    PatientAddCallback(CreatePatientActivity activity,List names,List values, 
        PatientTagsCallback callback) {
        this.activity=activity;
        this.names=names;
        this.values=values;
        this.callback=callback;
    }

    @Override
    public void onStart(String serial) {
        activity.uploadImages(true, names, values, callback);
    }

    @Override
    public void onProgress(String serial, long writtensize, long total) {
        // Logs the serial, bytes written and total, e.g. "a 512 - 1024" halfway through a
        // 1024-byte upload.
        Log.i("patient add abstract", String.format("%s %d - %d", serial, writtensize, total));
                
    }

    @Override
    public void onComplete(String serial) {
        activity.uploadImages(false,names, values, callback);
        
    }

}
