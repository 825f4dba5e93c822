/*
 * Timer task that posts a RegisterCountdownUpdater to the activity's handler on each tick, so the
 * button changes there instead of on the timer thread.
 */
package com.alterel.uep.activity;

import java.util.TimerTask;

class RegisterCountdownTimerTask extends TimerTask {
   final RegisterActivity activity;

   RegisterCountdownTimerTask(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void run() {
      activity.handler.post(new RegisterCountdownUpdater(this));
   }
}
