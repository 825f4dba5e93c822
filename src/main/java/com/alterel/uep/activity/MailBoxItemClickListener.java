/*
 * Opens the message dialog for a tapped mailbox row, passing the row position minus one, so row 1
 * maps to message index 0.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

class MailBoxItemClickListener
        implements AdapterView.OnItemClickListener {
    final MailBoxActivity activity;

    MailBoxItemClickListener(MailBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterview, View view, int position, long id) {
        activity.showMessageDialog(position - 1);
    }
}
