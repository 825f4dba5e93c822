/*
 * Holds a HospitalAdapter row's name text and background view, stored in the row's tag for reuse.
 */
package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

class HospitalViewHolder {
    final HospitalAdapter adapter;
    TextView nameView;
    View rootView;

    HospitalViewHolder(HospitalAdapter adapter) {
        this.adapter = adapter;
    }
}
