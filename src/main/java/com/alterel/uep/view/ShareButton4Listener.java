/*
 * Handler for the share sheet's fourth button: dismisses the window, then reports position 3 and
 * label items[3] to a non-null callback.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class ShareButton4Listener implements View.OnClickListener {

    final PopupWindow window;
    final ActionSheetListener2 callback;
    final String[] items;

    ShareButton4Listener(PopupWindow window, ActionSheetListener2 callback, String[] items) {
        this.window = window;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (callback != null) {
            // showShareMenu attaches this listener only when items has at least four entries,
            // which keeps index 3 in range.
            callback.onItemSelected(3, items[3]);
        }
    }
}
