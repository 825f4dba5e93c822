/*
 * Click listener that notifies an ActionSheetListener: it dismisses the popup first and then calls
 * onCancel only when the listener is non-null.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Dismisses the popup on click and notifies the listener.
 */
final class PopupDismissClickListener implements View.OnClickListener
{

    final PopupWindow popupWindow;
    final ActionSheetListener dismissListener;

    PopupDismissClickListener(PopupWindow popupWindow, ActionSheetListener dismissListener)
    {
        this.popupWindow = popupWindow;
        this.dismissListener = dismissListener;
    }

    @Override
    public void onClick(View view)
    {
        popupWindow.dismiss();
        if (dismissListener != null)
            dismissListener.onCancel();
    }
}
