package com.alterel.uep.view.swipemenulistview;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The items shown behind one row when it is swiped to the left, in the order they were added.
 */
public class SwipeMenu {

    final Context context;
    /**
     * This order is the order of the buttons from left to right and the index given to listeners.
     */
    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public SwipeMenu(Context context) {
        this.context = context;
    }

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
