/*
 * Supplies rows for the status dropdown on the question list. Row count and text come straight
 * from the activity's statusOptions array, and the row whose text equals currentStatus gets a
 * check mark and highlight color while the others are plain black with no mark. getItem and
 * getItemId return placeholders, so callers index statusOptions by position, as
 * DropdownItemClickListener does.
 */
package com.alterel.uep.activity;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.doctor.R;

class StatusAdapter extends BaseAdapter {
    final PatientQuestionListActivity activity;

    StatusAdapter(PatientQuestionListActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return activity.statusOptions.length;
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
        // Recycled rows are reused as they are, so both branches below reset the icon visibility
        // and text color; otherwise a row that was selected would keep its old look.
        if (convertView == null)
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_selectlist, null);
        String status = activity.statusOptions[position];
        TextView textView = (TextView) convertView.findViewById(R.id.name);
        textView.setText(status);
        ImageView imageView = (ImageView) convertView.findViewById(R.id.arrow);
        // Matches by string equality, so currentStatus must be non-null here, and duplicate option
        // texts would all be marked.
        if (activity.currentStatus.equals(status)) {
            imageView.setImageResource(R.drawable.checkbox_selected2);
            imageView.setVisibility(View.VISIBLE);
            Resources resources = activity.getResources();
            int colorId = R.color.color_50a2d8;
            int color = resources.getColor(colorId);
            textView.setTextColor(color);
        } else {
            imageView.setVisibility(View.GONE);
            int color = activity.getResources().getColor(R.color.black);
            textView.setTextColor(color);
        }
        return convertView;
    }
}
