/*
 * Lists the teaching files that matched a search, showing each file's name in a selection-list row
 * with its arrow hidden. Rows index into the activity's matchedFiles list, so that list must be
 * changed on the activity before the adapter is notified; getItem and getItemId return
 * placeholders, and the item click listener reads matchedFiles itself.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;
import com.alterel.uep.doctor.R;

class TeachSearchAdapter extends BaseAdapter {
    final PatientTeachSearchActivity activity;

    TeachSearchAdapter(PatientTeachSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.matchedFiles.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView,
            ViewGroup parent) {
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist2, null);
        Api_FILE_UserFileEntity file = (Api_FILE_UserFileEntity) activity.matchedFiles.get(position);
        TextView textView = (TextView) convertView.findViewById(R.id.name);
        textView.setText(file.fileName);
        // The arrow is hidden on every bind so recycled rows stay consistent.
        convertView.findViewById(R.id.arrow).setVisibility(View.GONE);
        return convertView;
    }
}
