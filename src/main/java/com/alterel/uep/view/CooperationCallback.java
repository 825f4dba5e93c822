package com.alterel.uep.view;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Receives clicks on the cooperation popup's action view, together with the popup.
 */
public interface CooperationCallback {

    /**
     * window is the popup the clicked view belongs to.
     */
    void onPopupClick(PopupWindow window, View view);
}
