/*
 * Click listener for the left topbar button of RefuseDescActivity; it finishes that activity.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

class RefuseDescFinishListener
    implements android.view.View.OnClickListener
{

    RefuseDescFinishListener(RefuseDescActivity paramRefuseDescActivity)
    {
        activity =  paramRefuseDescActivity;
    }

    public void onClick(View paramView)
    {
        activity.finish();
    }

    final RefuseDescActivity activity;
}
