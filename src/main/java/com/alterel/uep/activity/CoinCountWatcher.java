/*
 * TextWatcher for the U-coin exchange screen that converts the typed coin count into call time. It
 * also caps the input at the user's available points.
 */
package com.alterel.uep.activity;

import android.text.Editable;
import android.text.TextWatcher;

import com.alterel.uep.util.CommonUtils;

class CoinCountWatcher implements TextWatcher {

    final MeetingTimeExchangeActivity activity;

    CoinCountWatcher(MeetingTimeExchangeActivity activity) {
        this.activity = activity;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * Text that is not a number becomes 0, so the time shows "0".
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // 输入的U币数乘以8得到可兑换的时间，超过可用积分时回填为可用积分
        int ibi = CommonUtils.toInt(s.toString(), 0);
        if (activity.userTask != null) {
            // Example with 100 points: typing 5 shows "40", and typing 150 rewrites the field to
            // "100".
            if (ibi <= activity.userTask.integral) {
                activity.callTimeText.setText("" + (ibi * 8));
            } else {
                activity.coinCountInput.setText("" + activity.userTask.integral);
                // Puts the cursor back at the end of the rewritten text.
                activity.coinCountInput.setSelection(activity.coinCountInput.getText().length());
            }
        }
    }

    public void afterTextChanged(Editable s) {

    }
}
