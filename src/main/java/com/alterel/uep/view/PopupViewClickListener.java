package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Forwards clicks on a popup's view, together with the popup, to the callback.
 */
final class PopupViewClickListener implements View.OnClickListener
{

    /**
     * May be null, in which case clicks are ignored.
     */
    final CooperationCallback listener;

    final PopupWindow popupWindow;

    PopupViewClickListener(CooperationCallback listener, PopupWindow popupWindow)
    {
        this.listener = listener;
        this.popupWindow = popupWindow;
    }

    @Override
    public void onClick(View view)
    {
        // Unlike the dismiss listeners, this does not close the popup; the callback receives it
        // and decides.
        if (listener != null)
            listener.onPopupClick(popupWindow, view);
    }
}
