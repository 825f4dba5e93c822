/*
 * Click handler set on the cooperation popup's root view, so a tap on the card's content area
 * closes the window.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

final class CooperationPopupDismissListener implements View.OnClickListener {

    final PopupWindow window;

    CooperationPopupDismissListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View view) {
        window.dismiss();
    }
}
