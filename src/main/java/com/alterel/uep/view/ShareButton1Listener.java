/*
 * Handler for the share sheet's first button: dismisses the window, then reports position 0 and
 * label items[0] to a non-null callback.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class ShareButton1Listener implements View.OnClickListener {

    final PopupWindow window;
    final ActionSheetListener2 callback;
    final String[] items;

    ShareButton1Listener(PopupWindow window, ActionSheetListener2 callback, String[] items) {
        this.window = window;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (callback != null) {
            // items[0] is read only when a callback exists, so with a null callback the array is
            // never indexed.
            callback.onItemSelected(0, items[0]);
        }
    }
}
