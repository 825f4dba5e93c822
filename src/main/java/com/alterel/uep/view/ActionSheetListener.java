package com.alterel.uep.view;

/**
 * Told which row of a PopupMenus.showListMenu sheet was tapped, or that it was cancelled.
 */
public interface ActionSheetListener {

    /**
     * index is the tapped row's position in the sheet.
     */
    void onItemClick(int index);

    void onCancel();
}
