/*
 * Runnable wrapper around the detail activity's bindSession, for code that needs a Runnable.
 */
package com.alterel.uep.activity;

class PublicSessionRefreshTask implements Runnable {
   final PublicSessionDetailActivity activity;
   PublicSessionRefreshTask(PublicSessionDetailActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.bindSession();
   }
}
