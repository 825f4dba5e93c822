/*
 * Opens FilePreviewActivity on tap, passing the file path and display name fixed at construction
 * as the "path" and "name" extras, and starts it from the owning ChatAdapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.FilePreviewActivity;

class FilePreviewClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final String path;
    final String name;

    FilePreviewClickListener(ChatAdapter owner, String path, String name) {
        this.owner = owner;
        this.path = path;
        this.name = name;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity, FilePreviewActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("name", name);
        owner.activity.startActivity(intent);
    }
}
