/*
 * Toggles the password field between masked and plain text, switching the show button's background
 * to match.
 */
package com.alterel.uep.activity;

import android.text.InputType;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.alterel.uep.doctor.R;

class RegisterPasswordToggleListener implements View.OnClickListener {
   final RegisterActivity activity;

   RegisterPasswordToggleListener(RegisterActivity activity) {
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      EditText pw = (EditText) activity.findViewById(R.id.pwd);
      Button btn = (Button) activity.findViewById(R.id.showbtn);
      // The comparison is exact, so the field counts as masked only with text class plus password
      // variation; any other input type, extra flags included, is switched to masked.
      if (pw.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
         pw.setInputType(InputType.TYPE_CLASS_TEXT);
         btn.setBackgroundResource(R.drawable.show_pwd_light_icon);
      } else {
         pw.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
         btn.setBackgroundResource(R.drawable.show_pwd_nomal_icon);
      }
   }
}
