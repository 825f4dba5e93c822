/*
 * Keeps the name text and arrow view of one child row.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

public class TeachChildHolder {
    TextView nameView;
    View arrowView;

}
