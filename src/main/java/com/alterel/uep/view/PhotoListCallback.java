/*
 * Collects image attachments from every timeline entry into one flat list and hands it to the
 * builder's photo grid. Entries are read in order and bodies in order, so the grid gets them in
 * that order. A missing or empty timeline hides the banner instead.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.LinearLayout;

import com.alterel.uep.cache.TimelineListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_KeyValueEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the patient-photo banner with the images of every template-106 entry; as on the detail
 * page, content bodies before index 2 carry no images.
 */
final class PhotoListCallback implements TimelineListener {

    final PatientBannerBuilder builder;
    final LinearLayout content;
    final View banner;

    PhotoListCallback(PatientBannerBuilder builder, LinearLayout content, View banner) {
        this.builder = builder;
        this.content = content;
        this.banner = banner;
    }

    @Override
    public void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline) {
        // INVISIBLE rather than GONE keeps the banner's space in the layout, and the grid content
        // is not touched on this path.
        if (timeline == null || timeline.value == null || timeline.value.isEmpty()) {
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        List<Api_TIMELINE_KeyValueEntity> images = new ArrayList<Api_TIMELINE_KeyValueEntity>();
        for (Api_TIMELINE_TimelineBodyEntity entity : timeline.value) {
            // Starting at 2 skips the first two bodies of each entry, so an entry with two or
            // fewer bodies adds nothing; with five bodies, indices 2, 3 and 4 are read.
            for (int i = 2; i < entity.contentBodyList.size(); i++) {
                if (entity.contentBodyList.get(i).attchImageMapEntity != null) {
                    // A body whose image map is null contributes nothing.
                    images.addAll(entity.contentBodyList.get(i).attchImageMapEntity);
                }
            }
        }
        // An empty list still reaches the builder when entries exist but no body past index 1 has
        // images.
        builder.fillPhotoGrid(content, images, 106);
    }
}
