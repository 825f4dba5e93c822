/*
 * List adapter for the visit search screen. It reads directly from the activity's results list, so
 * changes to that list show only after notifyDataSetChanged. Each row shows the creation date as
 * month and day, the name, a completion status and the recipient.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

class SearchResultAdapter extends BaseAdapter {

    final VisitSearchActivity activity;

    SearchResultAdapter(VisitSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.results.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId carry no row identity; SearchResultItemClickListener looks entries
        // up in results by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // Rows are recycled. A view is inflated only when none is passed in, and every field is
        // set again below, so no text or colour from an earlier row remains.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_fragment_send_record, null);
        }
        Api_TIMELINE_QuestionnaireDeliveredEntity questionnaireDeliveredEntity = this.activity.results.get(position);
        TextView dateTxt = (TextView) convertView.findViewById(R.id.date);
        dateTxt.setText(CacheDateUtils.formatMonthDay(questionnaireDeliveredEntity.gmtCreate));
        TextView titleTxt = (TextView) convertView.findViewById(R.id.title);
        titleTxt.setText(questionnaireDeliveredEntity.name);
        TextView statusTxt = (TextView) convertView.findViewById(R.id.status);
        // Only status 1 counts as completed and is shown in green. Any other value, including 0,
        // shows "not completed" in red.
        if (questionnaireDeliveredEntity.status == 1) {
            statusTxt.setText("已完成");
            statusTxt.setTextColor(this.activity.getResources().getColor(R.color.sgreen));
        } else {
            statusTxt.setText("未完成");
            statusTxt.setTextColor(this.activity.getResources().getColor(R.color.red_text_CB575C));
        }
        TextView receiverTxt = (TextView) convertView.findViewById(R.id.receiver);
        // The recipient text is "sent to" followed by fillingUsername; a null name is appended as
        // the text "null".
        receiverTxt.setText("发送给" + questionnaireDeliveredEntity.fillingUsername);
        return convertView;
    }
}
