/*
 * Focus listener that clears AddServiceActivity's unlimitedValidity flag and sets the border
 * backgrounds on validityButton and validityInput. It runs on both gaining and losing focus, since
 * the boolean is ignored, and it does nothing once the flag is already false.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

import com.alterel.uep.doctor.R;

class ServiceNameFocusListener
    implements android.view.View.OnFocusChangeListener
{

    ServiceNameFocusListener(AddServiceActivity paramAddServiceActivity)
    {
        activity =  paramAddServiceActivity;
    }

    public void onFocusChange(View paramView, boolean paramBoolean)
    {
        if (activity.unlimitedValidity)
        {
            activity.unlimitedValidity = false;
            activity.validityButton.setBackgroundResource(R.drawable.button_border);
            activity.validityInput.setBackgroundResource(R.drawable.button_border_label);
        }
    }

    final AddServiceActivity activity;
}
