/*
 * Adapter whose rows are inflated from cell_find_new_patient once and then rebound through a
 * DemandViewHolder stored in each view's tag. setDemands is the only way data enters, and it turns
 * null into an empty list. Each bind attaches a new row listener that captures the current demand,
 * so a recycled row acts on the item it now shows.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientDemandEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists patient demands with reward, avatar, cancer label, time and comment; tapping a row is
 * handled by FindPatientClickListener.
 */
public class PatientDemandAdapter extends BaseAdapter {
    List<Api_DOCTOR_PatientDemandEntity> demands;
    Activity activity;

    public PatientDemandAdapter(Activity activity) {
        this.activity=activity;
    }

    /**
     * For example, setDemands(null) leaves an empty ArrayList and getCount() returns 0. Otherwise
     * the caller's list is kept as the backing list.
     */
    public void setDemands(List<Api_DOCTOR_PatientDemandEntity> demands) {
        this.demands = demands;

        if(this.demands == null) {
            this.demands = new ArrayList<>();
            this.notifyDataSetChanged();
        } else {
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        // The null check still matters before the first setDemands call, while demands is null.
        return this.demands != null ? this.demands.size() : 0;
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
        DemandViewHolder viewHolder = null;

        // Inflation and view lookups happen only for new views. Recycled views reuse the holder
        // from their tag.
        if(convertView == null) {
            viewHolder = new DemandViewHolder();
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_find_new_patient, null);
            viewHolder.dateView = (TextView)convertView.findViewById(R.id.date_time);
            viewHolder.rewardView = (TextView)convertView.findViewById(R.id.reward);
            viewHolder.cellRootView = convertView.findViewById(R.id.cell_root_view);
            viewHolder.iconView = (RoundImageView) convertView.findViewById(R.id.patient_icon);
            viewHolder.nameView = (TextView)convertView.findViewById(R.id.name);
            viewHolder.labelView = (TextView)convertView.findViewById(R.id.label);
            viewHolder.commentView = (TextView)convertView.findViewById(R.id.comment);

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (DemandViewHolder)convertView.getTag();
        }

        Api_DOCTOR_PatientDemandEntity demand = this.demands.get(position);
        // The amount is concatenated between fixed text. For example, amount 50 renders "奖励50U币".
        viewHolder.rewardView.setText("奖励"+demand.amount+"U币");

        if(demand!=null){
            // The default icon is set before each load, so the recycled view no longer carries the
            // previous demand's picture.
            viewHolder.iconView.setImageResource(R.drawable.usericon);
            viewHolder.iconView.loadImage(demand.headImage + "@200w_1l_2o");
        }else{
            viewHolder.iconView.setImageResource(R.drawable.usericon);
        }

        viewHolder.cellRootView.setOnClickListener(new FindPatientClickListener(this,demand));

        viewHolder.nameView.setText(demand.name);
        // An empty cancer value falls back to fixed placeholder text.
        viewHolder.labelView.setText(CommonUtils.isEmpty(demand.cancer) ? "未知" : demand.cancer);
        viewHolder.dateView.setText(CacheDateUtils.formatSmartDate(demand.updateTime));
        viewHolder.commentView.setText(demand.comment);


        return convertView;
    }
}
