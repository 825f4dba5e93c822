package com.alterel.uep.activity;

import java.util.List;

/**
 * Told when EditSubTotalActivity.uploadImages has uploaded every picture or stopped at a failure.
 */
public interface ImagesUploadCallback {
    /**
     * SubmitCommentListener does nothing when success is false, and otherwise saves
     * remoteFilePaths as the picture keys.
     */
    void onImagesUploaded(boolean success, List<String> remoteFilePaths);
}
