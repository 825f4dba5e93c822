/*
 * Click listener that closes the AddServiceActivity it was built with, by calling finish on it
 * each time its view is clicked.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

class AddServiceFinishListener
    implements android.view.View.OnClickListener
{
    final AddServiceActivity  activity;

    AddServiceFinishListener(AddServiceActivity paramAddServiceActivity)
    {
        activity =  paramAddServiceActivity ;

    }

    public void onClick(View paramView)
    {
        activity.finish();
    }

}
