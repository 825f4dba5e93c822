/*
 * Callable that reloads the current doctor through DoctorService when called and returns null,
 * since only the refresh matters; it fits an executor or any API that takes a Callable.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class ServiceDoctorRefreshTask implements Callable<Object> {
	final MyServiceSettingActivity settingActivity;
	ServiceDoctorRefreshTask(MyServiceSettingActivity activity) {
		settingActivity = activity;
	}
	@Override
	public Object call() {
		 DoctorService.getInstance()
         .fetchCurrentDoctor();
		 return null;
	}
}
