/*
 * Callable meant for an executor; when run, it asks the DoctorService singleton to fetch the
 * current doctor and returns null.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class ClearCacheTask implements Callable<Void> {
   final SettingActivity activity;

   ClearCacheTask(SettingActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public Void call() {
      return clearCache();
   }

   public Void clearCache() {
      DoctorService.getInstance().fetchCurrentDoctor();
    	  
      return null;
   }
}
