/*
 * Shows a flat list of patient rows in the order the caller's list gives. setPatients keeps the
 * given list, substituting an empty one for null, and asks the list to redraw. getView then binds
 * each row from that list by position, reusing convertView and its PatientCellHolder. Each row
 * shows the avatar, name, cancer tag, age, sex icon and a formatted modification time, registers
 * for a context menu through the fragment or the activity, and opens the patient's detail screen
 * on click.
 */
package com.alterel.uep.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.patient.BaseFragment;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ResourceAsColor")
public class NewAddedPatientAdapter extends BaseAdapter {

    Activity activity;
    BaseFragment fragment;
    /**
     * Null until setPatients runs, and getCount treats null as zero rows. The field holds the
     * caller's own list object, so changes made to it outside the adapter appear after the next
     * notifyDataSetChanged.
     */
    List<Api_DOCTOR_MyPatientEntity> patients;

    public NewAddedPatientAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * The fragment must already be attached, because the activity used for inflation and clicks
     * comes from getActivity.
     */
    public NewAddedPatientAdapter(BaseFragment fragment) {
        this.fragment = fragment;
        activity = fragment.getActivity();
    }

    public void setPatients(List<Api_DOCTOR_MyPatientEntity> patients) {
        this.patients = patients;
        if (this.patients == null) {
            this.patients = new ArrayList<Api_DOCTOR_MyPatientEntity>();
            notifyDataSetChanged();
        } else {
            notifyDataSetChanged();
        }
    }

    public int getCount() {
        return this.patients == null ? 0 : patients.size();
    }

    public Object getItem(int position) {
        return null;
    }

    public long getItemId(int position) {
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        PatientCellHolder holder = null;
        View v = null;
        // A new row caches its views, including the time text, in a PatientCellHolder set as the
        // row tag; a recycled row reuses that holder.
        if (convertView == null) {
            holder = new PatientCellHolder();

            v = activity.getLayoutInflater().inflate(R.layout.cell_patient, null);

            holder.rootView = v.findViewById(R.id.patient_cell_view);
            holder.avatarView = (RoundImageView) v.findViewById(R.id.patient_icon);
            holder.nameView = (TextView) v.findViewById(R.id.name);
            holder.tagView = (TextView) v.findViewById(R.id.tag);
            holder.ageView = (TextView) v.findViewById(R.id.age);
            holder.sexView = (ImageView) v.findViewById(R.id.sex);
            holder.timeView = (TextView) v.findViewById(R.id.time_tv);
            holder.headerNameView = (TextView) v.findViewById(R.id.header_name);
            holder.lineView = v.findViewById(R.id.cell_line);

            v.setTag(holder);
        } else {
            holder = (PatientCellHolder) convertView.getTag();
            v = convertView;
        }

        Api_DOCTOR_MyPatientEntity patient = patients.get(position);
        // The row's tag holds the patient's userId and is set before the row is registered for a
        // context menu.
        holder.rootView.setTag(patient.userId);

        if (this.fragment != null) {
            this.fragment.registerForContextMenu(holder.rootView);
        } else {
            this.activity.registerForContextMenu(holder.rootView);
        }
        // A fresh listener on each bind ties the click to this row's current patient and replaces
        // the one left from the row's previous use.
        holder.rootView.setOnClickListener(new PatientItemClickListener2(this, patient));

        holder.avatarView.setTag(patient);
        // Cleared first because a recycled row would otherwise keep the previous patient's header
        // text.
        holder.headerNameView.setText("");

        // 设置头像
        if (holder.avatarView.getTag() != null) {
            Api_DOCTOR_MyPatientEntity holderPatient = (Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag();

            // A head image that is empty or is the literal text null counts as absent. With an
            // image, its URL plus a fixed suffix is loaded into the avatar. Without one, type 1
            // gets a drawable chosen by userId and the last two characters of the name in the
            // header, and type 3 gets a fixed icon.
            if (!CommonUtils.isEmpty(((Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag()).headImage)
                    && !"null".equals(((Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag()).headImage)) {
                if (((Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag()).type == 1) {
                    holder.avatarView.setDefaultResourceId(R.drawable.usericon);
                } else if (((Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag()).type == 3) {
                    holder.avatarView.setDefaultResourceId(R.drawable.patient_da_icon);
                }
                holder.avatarView.setDefaultResourceId(R.drawable.usericon);
                holder.avatarView.loadImage(((Api_DOCTOR_MyPatientEntity) holder.avatarView.getTag()).headImage
                        + "@200w_1l_2o");
            } else {
                if (holderPatient.type == 1) {
                    holder.avatarView.setImageResource(CacheDateUtils.getHeadDrawable(holderPatient.userId));
                    holder.headerNameView.setText(CacheDateUtils.lastTwoChars(holderPatient.name));
                } else if (holderPatient.type == 3) {
                    holder.avatarView.setImageResource(R.drawable.patient_da_icon);
                }
            }

        } else {
            if (patient.type == 1) {
                holder.avatarView.setImageResource(CacheDateUtils.getHeadDrawable(patient.userId));
                holder.headerNameView.setText(CacheDateUtils.lastTwoChars(patient.name));
            } else if (patient.type == 3) {
                holder.avatarView.setImageResource(R.drawable.patient_da_icon);
            }
        }

        holder.nameView.setText(patient.name);
        if (!CommonUtils.isEmpty(patient.cancer)) {
            holder.tagView.setText(patient.cancer);
            holder.tagView.setTextColor(R.color.gray);
        } else {
            // A patient with no cancer value shows the fixed placeholder text.
            holder.tagView.setText("未知");
        }

        String age = CacheDateUtils.getAge(patient.birthday) + "岁";
        holder.ageView.setText(age);

        int resid = R.drawable.sex_men_icon;
        // The women icon is used only when sex equals the literal shown; any other value keeps the
        // men icon, and a null sex throws a NullPointerException.
        if (patient.sex.equals("女")) {
            resid = R.drawable.sex_women_icon;
        }
        holder.sexView.setImageResource(resid);

        // modifiedTime is treated as seconds and multiplied by 1000 as a long before
        // formatSmartDate; for example, 60 becomes 60000 milliseconds.
        holder.timeView.setText(CacheDateUtils.formatSmartDate(patient.modifiedTime * 1000L));

        // Every row except the last gets a divider 1 pixel high, indented on the left by 10 dp
        // converted to pixels.
        if (patients.size() != position + 1) {
            int margin = CacheDateUtils.dpToPx(activity, 10);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    1);
            lp.setMargins(margin, 0, 0, 0);
            holder.lineView.setLayoutParams(lp);
        }

        return v;
    }

}
