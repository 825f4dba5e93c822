/*
 * Row click handler that passes its bound task to the adapter's TaskClickListener through
 * onTaskClick; the listener is read at click time and must be set by then.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskInfoEntity;

class TaskItemClickListener implements View.OnClickListener {
    final ScoreTaskAdapter adapter;

    final Api_INTEGRAL_UserTaskInfoEntity entity;

    TaskItemClickListener(ScoreTaskAdapter adapter, Api_INTEGRAL_UserTaskInfoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onTaskClick(entity);
    }
}
