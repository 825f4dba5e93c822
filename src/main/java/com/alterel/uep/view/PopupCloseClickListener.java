/*
 * Click listener that dismisses the given popup and then calls onCancel on the listener if one was
 * supplied; the popup is dismissed whether or not a listener exists.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup on click and notifies the listener.
 */
final class PopupCloseClickListener implements View.OnClickListener
{

    final PopupWindow popupWindow;

    final ActionSheetListener2 listener;

    PopupCloseClickListener(PopupWindow popupWindow, ActionSheetListener2 listener)
    {
        this.popupWindow = popupWindow;
        this.listener = listener;
    }

    @Override
    public void onClick(View view)
    {
        popupWindow.dismiss();
        if (listener != null)
            listener.onCancel();
    }
}
