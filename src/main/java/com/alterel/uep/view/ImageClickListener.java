package com.alterel.uep.view;

import android.view.View;

import java.util.List;

/**
 * Opens the image preview on a banner photo, paging through every photo of its grid.
 */
final class ImageClickListener implements View.OnClickListener {

    final PatientBannerBuilder builder;
    final List<String> urls;
    final String url;

    ImageClickListener(PatientBannerBuilder builder, List<String> urls, String url) {
        this.builder = builder;
        this.urls = urls;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        // url picks the photo to open on; urls, copied to an array at click time, gives the pages.
        builder.openImagePreview(urls.toArray(new String[urls.size()]), url);
    }
}
