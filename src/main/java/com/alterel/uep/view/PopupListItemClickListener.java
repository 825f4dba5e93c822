/*
 * Item click listener that dismisses the popup and then reports the position with a label:
 * items[position] when the array is set, otherwise the getName of beans.get(position), which must
 * be a TypedPayload. listener is not checked for null, and when both items and beans are null the
 * click only dismisses the popup.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.alterel.uep.bean.TypedPayload;

import java.util.List;

/**
 * Dismisses the popup and reports the chosen item, taken from the string array or else from the bean list.
 */
final class PopupListItemClickListener implements AdapterView.OnItemClickListener
{

    final PopupWindow popupWindow;
    final String[] items;
    final ActionSheetListener2 listener;
    final List beans;

    PopupListItemClickListener(PopupWindow popupWindow, String[] items, ActionSheetListener2 listener, List beans)
    {
        this.popupWindow = popupWindow;
        this.items = items;
        this.listener = listener;
        this.beans = beans;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        popupWindow.dismiss();
        if (items != null)
            listener.onItemSelected(position, items[position]);
        else if (beans != null){
            listener.onItemSelected(position, ((TypedPayload) beans.get(position)).getName());
        }
    }
}
