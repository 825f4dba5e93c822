/*
 * List adapter for the task plan file screen. It reads directly from the activity's questions
 * list, so changes to that list show only after notifyDataSetChanged. Each row shows the creation
 * date as month and day, the name, a completion status and the recipient.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_TIMELINE_QuestionnaireDeliveredEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;

class TaskPlanFileAdapter extends BaseAdapter {

    final VisitTaskPlanFileActivity activity;

    TaskPlanFileAdapter(VisitTaskPlanFileActivity activity) {

        this.activity = activity;
    }

    @Override
    public int getCount() {
        return this.activity.questions.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem returns null and getItemId returns 0, so TaskPlanFileItemClickListener reads
        // questions by position instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0L;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        // A row view is inflated only when none is offered for reuse. Each field below is set
        // again for every position, so a recycled row keeps nothing from its earlier entry.
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_fragment_send_record, null);
        }
        Api_TIMELINE_QuestionnaireDeliveredEntity questionnaireDeliveredEntity = this.activity.questions.get(position);
        TextView dateTxt = (TextView) convertView.findViewById(R.id.date);
        dateTxt.setText(CacheDateUtils.formatMonthDay(questionnaireDeliveredEntity.gmtCreate));
        TextView titleTxt = (TextView) convertView.findViewById(R.id.title);
        titleTxt.setText(questionnaireDeliveredEntity.name);
        TextView statusTxt = (TextView) convertView.findViewById(R.id.status);
        // Status 1 shows "completed" in green. Every other value shows "not completed" in red.
        if (questionnaireDeliveredEntity.status == 1) {
            statusTxt.setText("已完成");
            statusTxt.setTextColor(this.activity.getResources().getColor(R.color.sgreen));
        } else {
            statusTxt.setText("未完成");
            statusTxt.setTextColor(this.activity.getResources().getColor(R.color.red_text_CB575C));
        }
        TextView receiverTxt = (TextView) convertView.findViewById(R.id.receiver);
        // The recipient label is "sent to" plus fillingUsername; a null name appears as "null".
        receiverTxt.setText("发送给" + questionnaireDeliveredEntity.fillingUsername);
        return convertView;
    }
}
