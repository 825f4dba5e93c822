/*
 * Holds one timeline section's display name and its entries, in the order
 * TimelineAdapter.loadResponse appends them; the adapter reads them by child position.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;

import java.util.ArrayList;
import java.util.List;

class TimelineGroup {
    final TimelineAdapter adapter;
    public String name;
    public List<Api_TIMELINE_TimelineBodyEntity> entries;

    public TimelineGroup(TimelineAdapter adapter, String name) {
        this.adapter = adapter;
        this.name = name;
        entries = new ArrayList<Api_TIMELINE_TimelineBodyEntity>();
    }
}
