package com.alterel.uep.view;

/**
 * Told which item of a string or share menu was picked, with its label, or that it was cancelled.
 */
public interface ActionSheetListener2 {

    /**
     * Called when the menu closes with no item picked.
     */
    void onItemSelected(int index, String item);

    void onCancel();
}
