/*
 * Closes OrderDetailActivity when the bound view is clicked, which returns to the screen below it
 * in the back stack.
 */
package com.alterel.uep.activity;

import android.view.View;

class BackClickListener implements View.OnClickListener{
    final OrderDetailActivity activity;

    BackClickListener(OrderDetailActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
