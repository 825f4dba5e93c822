/*
 * Holds the popup, the two possible sources of item text and the listener, all fixed at
 * construction. Each tap closes the popup before the listener runs.
 */
package com.alterel.uep.view;

import android.view.View;
import android.widget.AdapterView;
import android.widget.PopupWindow;

import com.alterel.uep.bean.TypedPayload;

import java.util.List;

/**
 * Dismisses a public menu and reports the chosen item, taken from the labels or else from the
 * payloads' names.
 */
final class PublicListItemClickListener implements AdapterView.OnItemClickListener
{

    final PopupWindow popupWindow;
    final String[] labels;
    final ActionSheetListener3 listener;
    final List<TypedPayload> payloads;

    PublicListItemClickListener(PopupWindow popupWindow, String[] labels, ActionSheetListener3 listener, List<TypedPayload> payloads)
    {
        this.popupWindow = popupWindow;
        this.labels = labels;
        this.listener = listener;
        this.payloads = payloads;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        // The popup closes even when both labels and payloads are null; in that case the listener
        // is not called at all.
        popupWindow.dismiss();
        // Labels win when both are given. The position must be within whichever source is used, or
        // the lookup throws.
        if (labels != null)
            listener.onItemSelected(position, labels[position]);
        else if (payloads != null)
            listener.onItemSelected(position, payloads.get(position).getName());
    }
}
