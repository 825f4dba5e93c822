/*
 * Maps file names or object keys to a FileType by their extension, picks a list icon from that
 * type, and turns picked content URIs into local file paths. getFileIcon builds on getFileType.
 * getRealPath resolves system picker document URIs itself and otherwise falls back to
 * getPathFromUri. Both URI paths reach the content resolver through queryPath, which reads the
 * data column of the first row.
 */
package com.alterel.uep.cache;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import com.alterel.uep.doctor.R;

import java.util.Locale;

/**
 * File kinds by name, their list icons, and local paths for picked content URIs.
 */
public class FileHelper {
    private static final FileHelper instance = new FileHelper();

    public static FileHelper getInstance() {
        return instance;
    }

    /** The kind of a file or object key by its extension, e.g. "a/b.PDF" is PDF; null if unknown. */
    public FileType getFileType(String path) {
        int dot = path.lastIndexOf('.');
        // A dot only counts when it comes after the last slash, so "dir.v2/readme" has no
        // extension. Lowercasing with Locale.US makes "PDF" match "pdf" whatever the device locale
        // is. A name ending in a dot gives an empty extension and so returns null.
        String extension = dot > path.lastIndexOf('/') ? path.substring(dot + 1).toLowerCase(Locale.US) : "";
        switch (extension) {
            case "jpg": case "jpeg": case "png": case "gif": case "bmp": case "webp":
                return FileType.IMAGE;
            case "mp4": case "3gp": case "avi": case "mov": case "mkv": case "rmvb": case "wmv":
                return FileType.VIDEO;
            case "mp3": case "aac": case "amr": case "wav": case "m4a": case "ogg":
                return FileType.AUDIO;
            case "txt": case "log":
                return FileType.TXT;
            case "doc": case "docx":
                return FileType.WORD;
            case "ppt": case "pptx":
                return FileType.PPT;
            case "xls": case "xlsx":
                return FileType.XLS;
            case "pdf":
                return FileType.PDF;
            default:
                return null;
        }
    }

    /**
     * Images get the image placeholder, and video and audio share the voice icon. Every other
     * kind, including an unknown type (null), falls through to the document icon.
     */
    public int getFileIcon(String key) {
        FileType type = getFileType(key);
        if (type == FileType.IMAGE) {
            return R.drawable.default_image;
        } else if (type == FileType.VIDEO || type == FileType.AUDIO) {
            return R.drawable.voice_icon;
        }
        return R.drawable.file_doc_icon;
    }

    /** A file: URI's path, or the data column the content provider gives; null if it has none. */
    public String getPathFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        return queryPath(context, uri, null, null);
    }

    /** Also resolves the document URIs of the system picker (external storage and media). */
    public String getRealPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            // Picker document ids have the form "kind:rest": parts[0] picks the volume or media
            // kind, and parts[1] is the relative path or the row id.
            String[] parts = DocumentsContract.getDocumentId(uri).split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // The path is built on the primary external directory, so "primary:DCIM/a.jpg"
                // becomes <external dir>/DCIM/a.jpg; the volume named in parts[0] is not looked
                // at.
                return Environment.getExternalStorageDirectory() + "/" + parts[1];
            } else if ("com.android.providers.media.documents".equals(uri.getAuthority())) {
                // Any media kind other than video or audio is looked up in the images table.
                Uri media = "video".equals(parts[0]) ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : "audio".equals(parts[0]) ? MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                return queryPath(context, media, "_id=?", new String[]{parts[1]});
            }
        }
        // URIs that are not documents, and documents from any other provider, go through the plain
        // file or content lookup.
        return getPathFromUri(context, uri);
    }

    private String queryPath(Context context, Uri uri, String selection, String[] args) {
        // Only the DATA column is projected, which is why the value is read at index 0 below.
        Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, selection, args, null);
        if (cursor == null) {
            return null;
        }
        // The cursor is closed in the finally block whether or not a row was found.
        try {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            cursor.close();
        }
    }
}
