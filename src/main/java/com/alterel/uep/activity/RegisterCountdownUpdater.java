/*
 * One tick of the code button countdown: decrements the activity's countdownSeconds, shows the
 * seconds left on a gray button, and at zero restores the button and stops the timer.
 */
package com.alterel.uep.activity;

import android.widget.Button;

import com.alterel.uep.doctor.R;

class RegisterCountdownUpdater implements Runnable {
   final RegisterCountdownTimerTask task;

   RegisterCountdownUpdater(RegisterCountdownTimerTask task) {
      this.task = task;
   }

   @Override
   public void run() {
      Button btn = (Button) task.activity.findViewById(R.id.codebtn);
      // Decrement comes first, so starting from 60 the first tick shows 59.
      task.activity.countdownSeconds--;
      btn.setText(" 等待" + task.activity.countdownSeconds + "秒 ");
      btn.setTextColor(task.activity.getResources().getColor(R.color.white));
      btn.setBackgroundResource(R.drawable.bg_gray_border_v3);

      // Example: from 1 the decrement gives 0, the wait text is set and then replaced, and the
      // timer is cancelled and nulled so it cannot tick again.
      if (task.activity.countdownSeconds < 1) {
         btn.setText(" 获取验证码 ");// 重新获取
         btn.setEnabled(true);
         btn.setTextColor(task.activity.getResources().getColor(R.color.default_text));
         btn.setBackgroundResource(R.drawable.line_gray_border_v3);
         task.activity.countdownTimer.cancel();
         task.activity.countdownTimer = null;
      }
   }
}
