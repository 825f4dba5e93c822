package com.alterel.uep.view;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.cache.TimelineListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

/**
 * Fills the cancer banner with the course summary of the first template-39 entry; without one the
 * banner is hidden, as the detail page hides empty sections.
 */
final class CancerIntroCallback implements TimelineListener {

    final PatientBannerBuilder builder;
    final TextView content;
    final View banner;

    CancerIntroCallback(PatientBannerBuilder builder, TextView content, View banner) {
        this.builder = builder;
        this.content = content;
        this.banner = banner;
    }

    @Override
    public void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline) {
        // A null response, a null list or no entries hides the banner; INVISIBLE keeps its space.
        if (timeline == null || timeline.value == null || timeline.value.isEmpty()) {
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        // Later entries are ignored; the summary is built from the whole first entry.
        content.setText(builder.buildDiagnosisSummary(timeline.value.get(0)));
    }
}
