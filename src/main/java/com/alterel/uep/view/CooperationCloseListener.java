/*
 * Click handler that dismisses its PopupWindow; PopupMenus wires it to the cooperation popup's
 * close button, beside the root's own dismiss handler.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class CooperationCloseListener implements View.OnClickListener {

    final PopupWindow window;

    CooperationCloseListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        this.window.dismiss();
    }
}
