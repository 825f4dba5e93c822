/*
 * Text watcher on the activity's nameEdit that strips special characters on every change, keeps
 * the cursor at the end, and trims text past the activity's maxLength.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

class RegisterPhoneTextWatcher implements TextWatcher {
   final RegisterActivity activity;
   private int lastLength;
   int cursorEnd;

   RegisterPhoneTextWatcher(RegisterActivity activity) {
      this.activity = activity;
      lastLength = 0;
      cursorEnd = 0;
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int count) {
      lastLength = (before + count);

      // 去除特殊字符
      String editable = activity.nameEdit.getText().toString();
      String str = RegisterActivity.stripSpecialChars(editable);
      // Setting text here triggers this watcher again; the equality check stops that repeat once
      // the text is already clean.
      if (!editable.equals(str)) {
         activity.nameEdit.setText(str);
      }
      activity.nameEdit.setSelection(activity.nameEdit.length());
      // lastLength ends as the cleaned length, which afterTextChanged compares against maxLength.
      lastLength = activity.nameEdit.length();
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void afterTextChanged(Editable s) {
      // Example: with maxLength 11 and 12 characters with the cursor at the end, characters from
      // index 11 to the cursor are deleted, leaving 11.
      if (lastLength > activity.maxLength) {
         cursorEnd = activity.nameEdit.getSelectionEnd();
         s.delete(activity.maxLength, cursorEnd);
      }
   }
}
