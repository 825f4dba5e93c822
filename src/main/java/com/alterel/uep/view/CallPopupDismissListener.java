/*
 * Click handler that closes the PopupWindow it was built with; PopupMenus sets it on whole-content
 * roots so a tap there dismisses.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * 打电话弹出层消失监听
 */
final class CallPopupDismissListener implements View.OnClickListener {

    final PopupWindow window;

    CallPopupDismissListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onClick(View v) {
        window.dismiss();
    }
}
