package com.alterel.uep.view;

/**
 * Told which item of a public (drop-down) menu was picked, with its label.
 */
public interface ActionSheetListener3 {

    /**
     * PublicListItemClickListener passes the list position and either labels[position] or that
     * payload's name.
     */
    void onItemSelected(int index, String item);
}
