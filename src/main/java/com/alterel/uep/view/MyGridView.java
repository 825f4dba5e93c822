package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * The plug-in grid of the home page; the screen uses only GridView's own members.
 */
public class MyGridView extends GridView {

    /**
     * Only passes construction to GridView; measuring and drawing are unchanged.
     */
    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
