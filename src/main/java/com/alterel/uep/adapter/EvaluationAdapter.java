/*
 * Shows a list of evaluations built from cell_evaluation. Each row has an avatar, a name, the
 * content, a formatted date and an optional star rating. setEvaluations replaces the list and
 * refreshes it. getView inflates a row only when no recycled view is given, and rebinds every
 * field on each call.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_EvaluationEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class EvaluationAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Null until setEvaluations is called, and getCount treats null as empty.
     */
    List<Api_DOCTOR_EvaluationEntity> evaluations;

    public EvaluationAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setEvaluations(List<Api_DOCTOR_EvaluationEntity> evaluations) {
        this.evaluations = evaluations;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.evaluations != null ? this.evaluations.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null)
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_evaluation, null);

        Api_DOCTOR_EvaluationEntity evaluationEntity = this.evaluations.get(position);
        TextView nameView=(TextView)convertView.findViewById(R.id.name);
        TextView contentView=(TextView)convertView.findViewById(R.id.content);
        TextView dateView=(TextView)convertView.findViewById(R.id.date);
        RoundImageView patient_icon = (RoundImageView)convertView.findViewById(R.id.patient_icon);
        TextView headerTextView = (TextView)convertView.findViewById(R.id.header_name);
        RatingBar ratingBar = (RatingBar)convertView.findViewById(R.id.rating_bar_view);
        // Cleared first so that a recycled row which now gets a remote image doesn't keep the
        // overlay text of its previous evaluation.
        headerTextView.setText("");
        // Without a head image, the row shows a drawable chosen by CacheDateUtils from the
        // evaluation id, with the text lastTwoChars returns for the name on top. Otherwise the
        // remote image is loaded with the suffix appended.
        if(CommonUtils.isEmpty(evaluationEntity.headImg)) {
            patient_icon.setImageResource(CacheDateUtils.getHeadDrawable(evaluationEntity.id));
            headerTextView.setText(CacheDateUtils.lastTwoChars(evaluationEntity.name));
        }else {
            patient_icon.loadImage(evaluationEntity.headImg + "@200w_1l_2o");
        }

        // A score of 0 or below hides the bar entirely. For example, score 0 shows no rating,
        // while score 4 sets the bar's rating to 4.
        if (evaluationEntity.score > 0) {
            ratingBar.setVisibility(View.VISIBLE);
            ratingBar.setRating(evaluationEntity.score);
        } else {
            ratingBar.setVisibility(View.GONE);
        }
        nameView.setText(evaluationEntity.name);
        contentView.setText(evaluationEntity.content);
        dateView.setText(CacheDateUtils.formatDate(evaluationEntity.dateTime));
        return convertView;
    }
}
