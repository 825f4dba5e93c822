/*
 * Backs the patient list. Each row from cell_patient holds an avatar with optional overlay text, a
 * name, a tag line, an age and a sex icon, bound through a PatientViewHolder kept in the view's
 * tag. setPatients replaces the list and refreshes it. getView rebinds every field and attaches a
 * new PatientClickListener to the cell view.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_PatientEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class PatientListAdapter extends BaseAdapter {
    Activity activity;
    List<Api_FRIEND_PatientEntity> patients;

    public PatientListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A null argument clears the list, and getCount then reports 0.
     */
    public void setPatients(List<Api_FRIEND_PatientEntity> patients) {
        if(patients == null) {
            this.patients = null;
            notifyDataSetChanged();
        } else {
            this.patients = patients;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.patients != null ? this.patients.size() : 0;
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
        PatientViewHolder holder = null;

        if(convertView == null) {
            holder = new PatientViewHolder();

            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_patient, null);
            holder.cellView = convertView.findViewById(R.id.patient_cell_view);
            holder.icon = (RoundImageView)convertView.findViewById(R.id.patient_icon);
            holder.nameView = (TextView)convertView.findViewById(R.id.name);
            holder.tagView = (TextView)convertView.findViewById(R.id.tag);
            holder.ageView = (TextView)convertView.findViewById(R.id.age);
            holder.sexView = (ImageView)convertView.findViewById(R.id.sex);
            holder.headerNameView = (TextView) convertView.findViewById(R.id.header_name);
            holder.cellLine = convertView.findViewById(R.id.cell_line);

            convertView.setTag(holder);
        } else {
            holder = (PatientViewHolder)convertView.getTag();
        }

        Api_FRIEND_PatientEntity patient = this.patients.get(position);
        holder.cellView.setTag(patient.id);
        holder.cellView.setOnClickListener(new PatientClickListener(this, patient));

        holder.icon.setTag(patient);
        // Cleared first so that a recycled row which now gets a remote image doesn't keep the
        // previous patient's overlay text.
        holder.headerNameView.setText("");
        if(holder.icon.getTag() != null) {
            // An empty headImg or the literal string "null" counts as no image. Either case shows
            // a drawable chosen from the id, with the text lastTwoChars returns for the name.
            Api_FRIEND_PatientEntity entity = (Api_FRIEND_PatientEntity)holder.icon.getTag();
            //icon
            if(CommonUtils.isEmpty(entity.headImg)||"null".equals(entity.headImg)) {
                holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(entity.id));
                holder.headerNameView.setText(CacheDateUtils.lastTwoChars(entity.name));
            }else {
                // Sets the fallback drawable on the view before the remote image is requested.
                holder.icon.setDefaultResourceId(R.drawable.usericon);
                holder.icon.loadImage(entity.headImg + "@200w_1l_2o");
            }
        } else {
            holder.icon.setImageResource(CacheDateUtils.getHeadDrawable(patient.id));
            holder.headerNameView.setText(CacheDateUtils.lastTwoChars(patient.name));
        }
        //name
        holder.nameView.setText(patient.name);
        //remark
        if(!CommonUtils.isEmpty(patient.cancerPlants)) {
            // The gray text color is set only when a value exists. The placeholder branch keeps
            // whatever color the view already has.
            holder.tagView.setText(patient.cancerPlants);
            holder.tagView.setTextColor(this.activity.getResources().getColor(R.color.gray));
        } else {
            holder.tagView.setText("未知");
        }
        //age
        String age = CommonUtils.isEmpty(patient.birthday) || patient.birthday.indexOf("-")==-1?"0":patient.birthday.substring(0, patient.birthday.indexOf("-"));
        holder.ageView.setText(CacheDateUtils.getAge(age)+"岁");
        //sex
        int sexRecourceId = 1==patient.gender?R.drawable.sex_women_icon:R.drawable.sex_men_icon;
        // gender 1 selects the women icon. Every other value, including 0, shows the men icon.
        holder.sexView.setImageResource(sexRecourceId);

        return convertView;
    }
}
