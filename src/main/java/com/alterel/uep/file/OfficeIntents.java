package com.alterel.uep.file;

import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * View intents that hand a downloaded office or PDF file to an installed reader.
 */
public class OfficeIntents {
    /** Word, or PowerPoint when the name says .ppt/.pptx. */
    public static Intent createDocumentIntent(String path) {
        // The whole lower-cased path must end in .ppt or .pptx; any other name, including .xls or
        // .pdf, is typed as Word.
        return createIntent(path, path.toLowerCase().matches(".*\\.pptx?") ? "application/vnd.ms-powerpoint" : "application/msword");
    }

    public static Intent createExcelIntent(String path) {
        return createIntent(path, "application/vnd.ms-excel");
    }

    public static Intent createPdfIntent(String path) {
        return createIntent(path, "application/pdf");
    }

    private static Intent createIntent(String path, String mimeType) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // DEFAULT category so ordinary viewer apps match the view intent.
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // NEW_TASK lets callers start this from a non-activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setDataAndType(Uri.fromFile(new File(path)), mimeType);
        return intent;
    }
}
