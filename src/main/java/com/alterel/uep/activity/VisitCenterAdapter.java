/*
 * Supplies rows for the visit center's list of delivered questionnaires. It reads directly from
 * the activity's questions list for both the row count and the contents, rather than keeping its
 * own copy. Each row shows the month and day of creation, the name, a completion status and the
 * recipient.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

class VisitCenterAdapter extends BaseAdapter {
    final VisitCenterActivity activity;
    @Override
	public Object getItem(int position) {
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

    VisitCenterAdapter(VisitCenterActivity activity) {
		this.activity = activity;
	}
    @Override
	public int getCount() {
        return this.activity.questions.size();
	}
    @Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is reused and then refilled below, so every field must be set on each
		// call or stale values from an earlier row would show.
		if (convertView == null) {
			convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_fragment_send_record, null);
		}
        Api_TIMELINE_QuestionnaireDeliveredEntity questionaire = this.activity.questions.get(position);
        ((TextView) convertView.findViewById(R.id.date)).setText(CacheDateUtils.formatMonthDay(questionaire.gmtCreate));
        ((TextView) convertView.findViewById(R.id.title)).setText(questionaire.name);
        TextView status = (TextView) convertView.findViewById(R.id.status);
		// Only status 1 counts as completed and is shown in green. Any other value, including 0,
		// shows the not-completed text in red.
		if (questionaire.status == 1) {
			status.setText("已完成");
			status.setTextColor(this.activity.getResources().getColor(R.color.sgreen));
		} else {
			status.setText("未完成");
			status.setTextColor(this.activity.getResources().getColor(R.color.red_text_CB575C));
		}
        ((TextView) convertView.findViewById(R.id.receiver)).setText("发送给" + questionaire.fillingUsername);
		return convertView;
	}
}
