/*
 * Handler for the share sheet's second button: dismisses the window, then reports position 1 and
 * label items[1] to a non-null callback.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class ShareButton2Listener implements View.OnClickListener {

    final PopupWindow window;
    final ActionSheetListener2 callback;
    final String[] items;

    ShareButton2Listener(PopupWindow window, ActionSheetListener2 callback, String[] items) {
        this.window = window;
        this.callback = callback;
        this.items = items;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
        if (callback != null) {
            // Indexing items[1] needs at least two entries; showShareMenu attaches this listener
            // without checking items.length.
            callback.onItemSelected(1, items[1]);
        }
    }
}
