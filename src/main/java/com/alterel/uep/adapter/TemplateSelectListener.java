/*
 * Callback receiving the template whose row was long-pressed in TemplateAdapter.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;

public interface TemplateSelectListener {
    void onSelect(Api_TIMELINE_MainTaskPlanEntity template);
}
