/*
 * List adapter that draws the mailbox activity's messages. It reads the activity's messages field
 * on every call, so it shows whatever was loaded last.
 */
package com.alterel.uep.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

class MailBoxAdapter extends BaseAdapter {
    final MailBoxActivity activity;

    MailBoxAdapter(MailBoxActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        // A missing response or a missing value list counts as zero rows rather than causing a
        // failure.
        if (activity.messages != null && activity.messages.value != null) {
            return activity.messages.value.size();
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return placeholders, so code that needs a message must index the
        // activity's list directly.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView;
        if (convertView == null) {
            LayoutInflater inflater = activity.getLayoutInflater();
            // A recycled row is reused when one is given, and the mailbox cell is inflated
            // otherwise. Either way the row then gets the content and the formatted creation time
            // for its position.
            cellView = inflater.inflate(R.layout.cell_mailbox, null);
        } else {
            cellView = convertView;
        }

        TextView contentView = (TextView) cellView.findViewById(R.id.content);
        TextView timeView = (TextView) cellView.findViewById(R.id.time);
        contentView.setText((activity.messages.value.get(position)).msgContent);
        timeView.setText(CacheDateUtils.formatDateTime((activity.messages.value.get(position)).createTime));
        return cellView;
    }
}
