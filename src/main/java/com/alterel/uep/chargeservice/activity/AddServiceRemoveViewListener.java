/*
 * Click listener that undoes one selection in AddServiceActivity. On click it removes the stored
 * id, boxed as a Long, from the activity's selectedUsers and detaches the stored view from its
 * userGroup.
 */
package com.alterel.uep.chargeservice.activity;

import android.view.View;

class AddServiceRemoveViewListener
    implements android.view.View.OnClickListener
{

    AddServiceRemoveViewListener(AddServiceActivity paramAddServiceActivity, long paramLong, View paramView)
    {
        activity =  paramAddServiceActivity ;
        serviceId =  paramLong ;
        view = paramView;
    }

    public void onClick(View paramView)
    {
        activity.selectedUsers.remove(Long.valueOf(serviceId));
        activity.userGroup.removeView(view);
    }

    final AddServiceActivity activity;
    final long serviceId;
    final View view;

}
