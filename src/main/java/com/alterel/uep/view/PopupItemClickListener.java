/*
 * Item click listener that dismisses the popup and then reports the clicked position along with
 * items[position]. Neither the listener nor items is checked for null, so both must be set and
 * items must cover every position the adapter can report.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

/**
 * Dismisses the popup and reports the chosen item.
 */
final class PopupItemClickListener implements AdapterView.OnItemClickListener
{

    final PopupWindow popupWindow;
    final ActionSheetListener3 listener;
    final String[] items;

    PopupItemClickListener(PopupWindow popupWindow, ActionSheetListener3 listener, String[] items)
    {
        this.popupWindow = popupWindow;
        this.listener = listener;
        this.items = items;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        popupWindow.dismiss();
        listener.onItemSelected(position, items[position]);
    }
}
