/*
 * Opens the edit screen for one doctor-sent timeline entry when its edit button is tapped. It
 * first logs an analytics event, then passes the entry as serialized JSON text together with a
 * cleanBuffer flag set to false and a type of edit.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.PatientDetailAddAbstract;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;

import org.json.JSONException;

//timeline编辑按钮事件
class TimelineEditClickListener implements View.OnClickListener {
    final TimelineAdapter adapter;
    final Api_TIMELINE_TimelineBodyEntity entity;

    TimelineEditClickListener(TimelineAdapter adapter, Api_TIMELINE_TimelineBodyEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        AnalyticsManager.getInstance().event(adapter.activity, "timeline");
        Intent intent = new Intent(adapter.activity, PatientDetailAddAbstract.class);
        intent.putExtra("cleanBuffer", false);
        intent.putExtra("type", "edit");
        try {
            // If serialization throws, the exception is printed and the screen still starts,
            // without the entry extra.
            intent.putExtra("timeLineEntity", entity.serialize().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        adapter.activity.startActivity(intent);
    }
}
