/*
 * Sends a timeline entity through "timeline.add" and reads the reply back as the same entity type,
 * Api_TIMELINE_TimelineBodyEntity.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TimelineBodyEntity;

import org.json.JSONObject;

public class Timeline_Add extends BaseRequest<Api_TIMELINE_TimelineBodyEntity> {
    /**
     * The entity is serialized to JSON and stored as text under "timelineObj". A null entity
     * throws NullPointerException, which the catch rewraps as a LocalException.
     */
    public Timeline_Add(Api_TIMELINE_TimelineBodyEntity timelineObj) {
        super("timeline.add", 8192);
        try {
            this.params.put("timelineObj", timelineObj.serialize().toString());
            
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }

    
    public int handleError() {
        switch (response.code) {
        default:
            return response.code;
        }
    }

    @Override
    protected Api_TIMELINE_TimelineBodyEntity getResult(JSONObject obj) {
        Api_TIMELINE_TimelineBodyEntity result = null;
        try {
            result = Api_TIMELINE_TimelineBodyEntity.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_TimelineBodyEntity deserialize failed.");
        }
        return result;
    }
}
