/*
 * Hides the banner, or hands the first timeline entry's content bodies to
 * PatientBannerBuilder.fillBloodReport, which draws them into the content layout.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.LinearLayout;

import com.alterel.uep.cache.TimelineListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

/**
 * Fills the blood-report banner with the test rows of the first template-107 entry.
 */
final class BloodReportCallback implements TimelineListener {

    final PatientBannerBuilder builder;
    final LinearLayout content;
    final View banner;

    BloodReportCallback(PatientBannerBuilder builder, LinearLayout content, View banner) {
        this.builder = builder;
        this.content = content;
        this.banner = banner;
    }

    @Override
    public void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline) {
        // A null response, a null list and an empty list are treated alike; INVISIBLE keeps the
        // banner's space in the layout, unlike GONE.
        if (timeline == null || timeline.value == null || timeline.value.isEmpty()) {
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        // Only entry 0 is used; any later entries are ignored.
        builder.fillBloodReport(content, timeline.value.get(0).contentBodyList);
    }
}
