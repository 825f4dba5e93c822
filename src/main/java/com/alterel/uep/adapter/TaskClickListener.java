/*
 * Callbacks for task clicks: one receives only the task, the other also receives the clicked view.
 */
package com.alterel.uep.adapter;

import android.view.View;

import com.alterel.uep.client.api.resp.Api_INTEGRAL_UserTaskInfoEntity;

public interface TaskClickListener {
	public void onTaskClick(Api_INTEGRAL_UserTaskInfoEntity task);

	public void onTaskViewClick(Api_INTEGRAL_UserTaskInfoEntity task, View view);
}
