package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_TIMELINE_MainTaskPlanEntity;

/**
 * Forwards a long press to the adapter's TemplateSelectListener, which must be set.
 */
class TemplateLongClickListener implements View.OnLongClickListener {

	final Api_TIMELINE_MainTaskPlanEntity entity;
	final TemplateAdapter adapter;

	TemplateLongClickListener(TemplateAdapter adapter, Api_TIMELINE_MainTaskPlanEntity entity) {
		this.adapter = adapter;
		this.entity = entity;
	}

	public boolean onLongClick(View v) {
		adapter.longClickListener.onSelect(entity);
		// Returning true consumes the long press, so the click listener does not also fire.
		return true;
	}
}
