/*
 * Rebuilds the banner's rows from the body list of the first timeline entry only, so later entries
 * are ignored. A missing timeline hides the banner.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.cache.TimelineListener;
import com.alterel.uep.client.api.resp.Api_TIMELINE_AnswerBodyEntity;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

/**
 * Fills the treatment-history banner with one row per question of the first template-80 entry:
 * the question, then its first answer, or "暂无" where either is missing.
 */
final class QaListCallback implements TimelineListener {

    final PatientBannerBuilder builder;
    final LinearLayout content;
    final View banner;

    QaListCallback(PatientBannerBuilder builder, LinearLayout content, View banner) {
        this.builder = builder;
        this.content = content;
        this.banner = banner;
    }

    @Override
    public void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline) {
        // INVISIBLE keeps the banner's space, and rows from an earlier load stay in place because
        // the clearing below is not reached.
        if (timeline == null || timeline.value == null || timeline.value.isEmpty()) {
            banner.setVisibility(View.INVISIBLE);
            return;
        }
        // Clearing first means a repeat load replaces the rows rather than appending to them.
        content.removeAllViews();
        // An empty body list leaves the banner with no rows.
        for (Api_TIMELINE_AnswerBodyEntity body : timeline.value.get(0).contentBodyList) {
            // Rows are plain TextViews made on the builder's activity, with default styling.
            TextView row = new TextView(builder.activity);
            // Only the first answer is shown, and a null or empty answer list counts as no answer;
            // for example, question "Q" with no answers prints "Q  暂无".
            String answer = body.answer == null || body.answer.isEmpty() ? null : body.answer.get(0).value;
            row.setText((body.question == null ? "暂无" : body.question) + "  " + (answer == null ? "暂无" : answer));
            content.addView(row);
        }
    }
}
