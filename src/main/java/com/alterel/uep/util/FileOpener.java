/*
 * Opens a local file in whatever installed app views its type, through an ACTION_VIEW intent on
 * the file's URI.
 */
package com.alterel.uep.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import java.io.File;

/**
 * Hands a local file to whichever installed app views its type.
 */
public class FileOpener {
    private static final FileOpener instance = new FileOpener();

    public static FileOpener getInstance() {
        return instance;
    }

    public void openFile(File file, Activity activity) {
        String name = file.getName();
        String mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1).toLowerCase());
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), mimeType == null ? "*/*" : mimeType);
        activity.startActivity(intent);
    }
}
