/*
 * Handler for the share sheet's third button: dismisses the window, then reports position 2 and
 * label items[2] to a non-null callback.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class ShareButton3Listener implements View.OnClickListener {

    final PopupWindow window;
    final ActionSheetListener2 callback;
    final String[] items;

    ShareButton3Listener(PopupWindow window, ActionSheetListener2 callback, String[] items) {
        this.window = window;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (callback != null) {
            // showShareMenu attaches this listener only when items has at least three entries,
            // which keeps index 2 in range.
            callback.onItemSelected(2, items[2]);
        }
    }
}
