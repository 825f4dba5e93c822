/*
 * Sound switch handler that stores the new checked state in SettingActivity.soundOn and then asks
 * the activity to run its content request keyed by the Doctor_MsgSwitchSet class name.
 */
package com.alterel.uep.activity;

import android.widget.CompoundButton;

import com.alterel.uep.client.api.request.Doctor_MsgSwitchSet;

class SettingSoundSwitchListener implements CompoundButton.OnCheckedChangeListener {

   final SettingActivity activity;

   SettingSoundSwitchListener(SettingActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
      activity.soundOn = isChecked;
      activity.getContent(Doctor_MsgSwitchSet.class.getName());
   }

}
