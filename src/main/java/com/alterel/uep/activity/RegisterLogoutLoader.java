/*
 * Callable that asks the DoctorService singleton to fetch the current doctor and returns null, so
 * its task carries no result.
 */
package com.alterel.uep.activity;

import com.alterel.uep.cache.DoctorService;

import java.util.concurrent.Callable;

class RegisterLogoutLoader implements Callable {
   final RegisterActivity activity;

   RegisterLogoutLoader(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public Object call() {
      return logout();
   }

   public Void logout() {
      DoctorService.getInstance().fetchCurrentDoctor();
      return null;
   }
}
