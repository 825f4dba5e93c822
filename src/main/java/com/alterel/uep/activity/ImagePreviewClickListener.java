/*
 * Launches the image preview screen with two extras: the full array of image paths and the single
 * path this listener was bound to.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

class ImagePreviewClickListener implements View.OnClickListener {
    final VisitPlanDetailActivity activity;
    final String currentPath;
    final String[] paths;

    /**
     * The argument order is paths first and then currentPath, and each listener instance carries
     * one fixed current path.
     */
    ImagePreviewClickListener(VisitPlanDetailActivity activity, String[] paths, String currentPath) {
        this.activity = activity;
        this.paths = paths;
        this.currentPath = currentPath;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(this.activity, ImagePreviewActivity.class);
        intent.putExtra("paths", this.paths);
        intent.putExtra("currentPath", this.currentPath);
        this.activity.startActivity(intent);
    }
}
