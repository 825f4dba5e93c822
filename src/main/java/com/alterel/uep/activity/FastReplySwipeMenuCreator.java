/*
 * Builds the swipe menu for each quick reply row: a single delete button whose click the menu item
 * listener handles by row position.
 */
package com.alterel.uep.activity;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;

import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuCreator;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItem;

class FastReplySwipeMenuCreator
        implements SwipeMenuCreator {
    final FastReplyActivity activity;

    FastReplySwipeMenuCreator(FastReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Adds a single red "删除" (delete) item to each swipe menu.
     */
    @Override
    public void create(SwipeMenu menu) {
        SwipeMenuItem deleteItem = new SwipeMenuItem(activity.getApplicationContext());
        deleteItem.setTitle("删除");
        deleteItem.setTitleSize(18);
        deleteItem.setTitleColor(Color.WHITE);
        // Color.rgb takes 0 to 255 per channel; here it gives a red tone behind the white title.
        deleteItem.setBackground(new ColorDrawable(Color.rgb(249, 63, 37)));
        // The width is set at 60dp and converted to pixels, so it stays the same physical size
        // across screen densities.
        deleteItem.setWidth(CacheDateUtils.dpToPx(activity, 60.0F));
        // As the only item it sits at index 0, which is the index the click listener receives.
        menu.addMenuItem(deleteItem);
    }
}
