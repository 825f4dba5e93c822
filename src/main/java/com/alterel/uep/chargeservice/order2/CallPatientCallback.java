/*
 * Finishes a patient call on the UI thread: the loading indicator is hidden in every case, then a
 * failed invite shows a toast and a successful one logs an analytics event.
 */
package com.alterel.uep.chargeservice.order2;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.analytics.AnalyticsManager;

class CallPatientCallback implements Continuation<Boolean, Object> {

	final OrderListFragment fragment;

	CallPatientCallback(OrderListFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public Object then(Task<Boolean> asyncTask)
	{
		Boolean result = asyncTask.getResult();

		fragment.hideLoading();
		if (!result) {
			fragment.showToast("呼叫患者失败，请稍后重试");
		} else {
			//呼叫诊室电话统计
			AnalyticsManager.getInstance().event(fragment.getActivity(), "telephone_service");
		}

		return null;
	}

}
