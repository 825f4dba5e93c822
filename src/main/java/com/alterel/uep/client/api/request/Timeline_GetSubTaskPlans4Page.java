/*
 * Pages through task plan details with "timeline.getSubTaskPlans4Page" and decodes the reply as an
 * Api_TIMELINE_TaskPlanDetailEntity_ArrayResp. The constructor sets nothing, and each setter
 * writes one optional filter or paging value as decimal text. A caller sets only the filters it
 * needs, such as a range through taskDateStart and taskDateEnd or one patient through
 * patientUserId.
 */
package com.alterel.uep.client.api.request;

import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.LocalException;
import com.alterel.uep.client.api.resp.Api_TIMELINE_TaskPlanDetailEntity_ArrayResp;

import org.json.JSONObject;

public class Timeline_GetSubTaskPlans4Page extends BaseRequest<Api_TIMELINE_TaskPlanDetailEntity_ArrayResp> {
    public Timeline_GetSubTaskPlans4Page() {
        super("timeline.getSubTaskPlans4Page", 8192);
    }

    /**
     * Nothing ties start to end, so a start later than the end is stored as given; e.g. start 500
     * and end 100 are stored as "500" and "100".
     */
    public void setTaskDateStart(long taskDateStart) {
        try {
            this.params.put("taskDateStart", String.valueOf(taskDateStart));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    public void setTaskDateEnd(long taskDateEnd) {
        try {
            this.params.put("taskDateEnd", String.valueOf(taskDateEnd));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    public void setPatientUserId(long patientUserId) {
        try {
            this.params.put("patientUserId", String.valueOf(patientUserId));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    /**
     * Paging values are not validated; currentPage 0 is stored as "0".
     */
    public void setCurrentPage(int currentPage) {
        try {
            this.params.put("currentPage", String.valueOf(currentPage));
        } catch (Exception e) {
            throw new LocalException(e, "SERIALIZE_ERROR", 1020);
        }
    }
    public void setPageSize(int pageSize) {
        try {
            this.params.put("pageSize", String.valueOf(pageSize));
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
    protected Api_TIMELINE_TaskPlanDetailEntity_ArrayResp getResult(JSONObject obj) {
        Api_TIMELINE_TaskPlanDetailEntity_ArrayResp result = null;
        try {
            result = Api_TIMELINE_TaskPlanDetailEntity_ArrayResp.deserialize(obj);
        } catch (Exception e) {
            logger.error(e, "Api_TIMELINE_TaskPlanDetailEntity_ArrayResp deserialize failed.");
        }
        return result;
    }
}
