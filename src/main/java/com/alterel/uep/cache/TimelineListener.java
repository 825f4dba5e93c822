/*
 * Callback that receives a loaded timeline response, which can be null.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity_ArrayResp;

public interface TimelineListener {
	void onTimelineLoaded(Api_TIMELINE_TimelineBodyEntity_ArrayResp timeline);
}
