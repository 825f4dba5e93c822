/*
 * Row-click bridge for showListMenu: closes the popup, then forwards only the tapped row position
 * to an ActionSheetListener.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    final PopupWindow window;
    final ActionSheetListener listener;

    MenuItemClickListener(PopupWindow window, ActionSheetListener listener) {
        this.window = window;
        this.listener = listener;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
        window.dismiss();
        // A null listener is allowed; the tap then only closes the menu.
        if (listener != null) {
            listener.onItemClick(index);
        }
    }
}
