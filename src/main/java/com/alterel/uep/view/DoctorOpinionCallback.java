/*
 * On each loaded timeline, either hides the banner or collects image key-values from the first
 * entry and passes them to PatientBannerBuilder.fillPhotoGrid with the template number.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.LinearLayout;

import com.alterel.uep.cache.TimelineListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_KeyValueEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills the doctor-opinion banner with the images of the first template-92 entry: the answers of
 * its type-11 content bodies from index 2 on, a single image shown large.
 */
final class DoctorOpinionCallback implements TimelineListener {

    final PatientBannerBuilder builder;
    final LinearLayout content;
    final View banner;

    DoctorOpinionCallback(PatientBannerBuilder builder, LinearLayout content, View banner) {
        this.builder = builder;
        this.content = content;
        this.banner = banner;
    }

    @Override
    public void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline) {
        if (timeline == null || timeline.value == null || timeline.value.isEmpty()) {
            // INVISIBLE keeps the banner's space in the layout.
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        Api_TIMELINE_TimelineBodyEntity entity = timeline.value.get(0);
        List<Api_TIMELINE_KeyValueEntity> images = new ArrayList<Api_TIMELINE_KeyValueEntity>();
        // Starts at index 2, so the first two bodies are never read; with two or fewer bodies the
        // list stays empty and an empty list is still passed on.
        for (int i = 2; i < entity.contentBodyList.size(); i++) {
            Api_TIMELINE_AnswerBodyEntity body = entity.contentBodyList.get(i);
            // Only type-11 bodies contribute; their answers are appended in body order, so images
            // from several bodies share one grid.
            if (body.type == 11) {
                images.addAll(body.answer);
            }
        }
        // 92 is the same template number the class comment names.
        builder.fillPhotoGrid(content, images, 92);
    }
}
