package com.alterel.uep.view.swipemenulistview;

/**
 * Told which swipe-menu item was tapped: position is the row in the list's adapter, index the
 * item in the order the SwipeMenuCreator added it.
 */
public interface OnMenuItemClickListener {

    /**
     * index is the item's place in SwipeMenu.items, counted from 0.
     */
    void onMenuItemClick(int position, SwipeMenu menu, int index);
}
