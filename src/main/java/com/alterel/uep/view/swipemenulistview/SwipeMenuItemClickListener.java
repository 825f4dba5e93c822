package com.alterel.uep.view.swipemenulistview;

/**
 * The same callback as OnMenuItemClickListener, under the name most screens implement.
 */
public interface SwipeMenuItemClickListener extends OnMenuItemClickListener {
}
