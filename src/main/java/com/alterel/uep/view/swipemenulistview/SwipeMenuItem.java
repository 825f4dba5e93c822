package com.alterel.uep.view.swipemenulistview;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: a title of the given size (sp) and colour on a background, width in
 * pixels.
 */
public class SwipeMenuItem {

    final Context context;
    String title;
    /**
     * Given to TextView.setTextSize, which reads it as scaled pixels.
     */
    int titleSize;
    int titleColor;
    Drawable background;
    /**
     * Pixels; left at 0 the button gets no width and cannot be seen.
     */
    int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
