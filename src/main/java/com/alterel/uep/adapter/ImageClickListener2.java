/*
 * Handles a tap on one timeline image by turning the shared path list into an array at tap time
 * and asking the adapter to open the preview at the tapped path.
 */
package com.alterel.uep.adapter;

import android.view.View;

import java.util.List;

class ImageClickListener2 implements View.OnClickListener {
    final TimelineAdapter adapter;
    final List imagePaths;
    final String currentPath;

    ImageClickListener2(TimelineAdapter adapter, List imagePaths, String currentPath) {
        this.adapter = adapter;
        this.imagePaths = imagePaths;
        this.currentPath = currentPath;
    }

    @Override
    public void onClick(View view) {
        adapter.openImagePreview((String[]) imagePaths.toArray(new String[]{}), currentPath);
    }
}
