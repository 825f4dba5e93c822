/*
 * Button click handler that passes its bound task and the clicked view to the adapter's
 * TaskClickListener through onTaskViewClick; the listener is read at click time.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskInfoEntity;

class TaskRewardClickListener implements View.OnClickListener {
    final ScoreTaskAdapter adapter;

    final Api_INTEGRAL_UserTaskInfoEntity entity;

    TaskRewardClickListener(ScoreTaskAdapter adapter, Api_INTEGRAL_UserTaskInfoEntity entity) {
        this.adapter = adapter;
        this.entity = entity;
    }

    @Override
    public void onClick(View v) {
        this.adapter.listener.onTaskViewClick(entity,v);
    }
}
