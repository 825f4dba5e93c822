package com.alterel.uep.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list inside the service-setting and public-session pages; screens use only ListView's own
 * members.
 */
public class MyListView extends ListView {

    /**
     * Only passes construction to ListView; measuring and drawing are unchanged.
     */
    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
