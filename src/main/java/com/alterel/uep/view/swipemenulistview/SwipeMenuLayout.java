/*
 * Holds two children: the content at index 0 fills the row width, and menuView sits just past the
 * right edge at the row's full height. close() and the list's swipe handling move the row with
 * scrollTo, so a scroll of x reveals x pixels of menu. A button click closes the row and reports
 * the row's position and the button's index to the list.
 */
package com.alterel.uep.view.swipemenulistview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row of a SwipeMenuListView: the adapter's view across the full width with the menu buttons
 * laid out beyond its right edge, shown by scrolling the row.
 */
final class SwipeMenuLayout extends ViewGroup implements View.OnClickListener {

    final SwipeMenuListView list;
    final SwipeMenu menu;
    final LinearLayout menuView;
    View content;
    int position;

    SwipeMenuLayout(SwipeMenuListView list, View content, SwipeMenu menu) {
        super(list.getContext());
        this.list = list;
        this.menu = menu;
        menuView = new LinearLayout(getContext());
        // Index i in menu.items becomes the button's tag, which onClick hands back as the item
        // index.
        for (int i = 0; i < menu.items.size(); i++) {
            SwipeMenuItem item = menu.items.get(i);
            TextView button = new TextView(getContext());
            button.setText(item.title);
            // setTextSize with a plain number reads it as sp.
            button.setTextSize(item.titleSize);
            button.setTextColor(item.titleColor);
            button.setBackgroundDrawable(item.background);
            button.setGravity(Gravity.CENTER);
            button.setTag(i);
            button.setOnClickListener(this);
            // The button's width comes from the item, in pixels; its height matches the row.
            menuView.addView(button, new LinearLayout.LayoutParams(item.width, LayoutParams.MATCH_PARENT));
        }
        addView(menuView);
        setContent(content);
    }

    void setContent(View view) {
        // Removing the old content before adding the new keeps exactly one content child.
        if (content != null) {
            removeView(content);
        }
        content = view;
        // Index 0 puts the content before menuView among the children.
        addView(view, 0);
    }

    int menuWidth() {
        // This is the sum of the button widths. It is 0 before the first measure or when there are
        // no items, and the list then treats the row as not swipeable.
        return menuView.getMeasuredWidth();
    }

    void close() {
        scrollTo(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // The content is forced to the row's full width, and its height follows its own layout
        // params.
        content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                getChildMeasureSpec(heightMeasureSpec, 0, content.getLayoutParams().height));
        int height = content.getMeasuredHeight();
        // UNSPECIFIED lets the menu take its buttons' total width while its height is forced to
        // the content's; for example, content 120 px tall with two 200 px buttons gives a 400×120
        // menu.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        content.layout(0, 0, width, content.getMeasuredHeight());
        // The menu starts at x = width, out of sight until the row is scrolled.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), content.getMeasuredHeight());
    }

    @Override
    public void onClick(View view) {
        // The row is closed before the listener runs.
        close();
        list.onMenuItemClick(position, menu, (Integer) view.getTag());
    }
}
