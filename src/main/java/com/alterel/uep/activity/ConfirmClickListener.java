/*
 * Confirms ShowVisitActivity by returning its fileJson to the caller under "entity" with
 * RESULT_OK, then closing the screen.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

class ConfirmClickListener implements View.OnClickListener {
    final ShowVisitActivity activity;

    ConfirmClickListener(ShowVisitActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();
        intent.putExtra("entity", activity.fileJson);
        // The result has to be set before finish, or the caller's onActivityResult does not
        // receive it.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
