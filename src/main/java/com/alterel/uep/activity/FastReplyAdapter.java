/*
 * Shows each quick reply in the activity's fileList as one line in the platform's simple list row.
 * It reads the list live, so the count follows any change made there.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

class FastReplyAdapter extends BaseAdapter {
    final FastReplyActivity activity;

    FastReplyAdapter(FastReplyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.fileList.size();
    }

    /**
     * Items and ids are not served here; the click handlers look up the reply in fileList by
     * position instead.
     */
    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    /**
     * A reply's text is held in its description.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View cellView = convertView;
        if (cellView == null) {
            cellView = activity.getLayoutInflater().inflate(android.R.layout.simple_list_item_1, null);
        }
        ((TextView) cellView.findViewById(android.R.id.text1)).setText(activity.fileList.get(position).description);
        return cellView;
    }
}
