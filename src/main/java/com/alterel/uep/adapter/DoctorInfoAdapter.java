/*
 * Backs a doctor list whose rows show an avatar, a name and a "hospital title" line, plus an
 * action button and a label whose visibility depends on userId. setDoctors replaces the list and
 * refreshes it. getView binds each row and attaches a fresh DoctorActionClickListener to the
 * button and a DoctorDetailClickListener to the whole row. Both listeners hold this adapter and
 * read its activity and listener when tapped. setUserId should be called before rows are drawn,
 * because both visibility rules compare against it.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.util.List;

public class DoctorInfoAdapter extends BaseAdapter {
    Activity activity;
    /**
     * Receives action-button taps. It may stay null, in which case DoctorActionClickListener does
     * nothing.
     */
    DoctorInfoCallback listener;
    List<Api_FRIEND_DoctorInfoEntity> doctors;
    /**
     * Compared with the logged-in doctor's id and with each row's doctor id. It stays 0 until
     * setUserId is called.
     */
    long userId;
    public DoctorInfoAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(DoctorInfoCallback listener) {
        this.listener = listener;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * Both branches store the argument and refresh the list. A null list makes getCount report 0,
     * so no rows are requested.
     */
    public void setDoctors(List<Api_FRIEND_DoctorInfoEntity> doctors) {
        if(doctors == null) {
            this.doctors = null;
            this.notifyDataSetChanged();
        } else {
            this.doctors = doctors;
            this.notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return this.doctors != null ? this.doctors.size() : 0;
    }
    public List<Api_FRIEND_DoctorInfoEntity> getDoctors() {
        return doctors;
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
        if(convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_cooperation_user, null);
        }
        // Relies on position being below getCount(), which means doctors is non-null here.
        Api_FRIEND_DoctorInfoEntity doctor = this.doctors.get(position);

        //head
        RoundImageView head = (RoundImageView)convertView.findViewById(R.id.head);
        // With no image the default head shows, so a recycled row drops the previous doctor's.
        if(!CommonUtils.isEmpty(doctor.userInfoEntity.headImg))
            head.loadImage(doctor.userInfoEntity.headImg+"@200w_1l_2o");
        else
            head.setImageResource(R.drawable.usericon);

        //name
        TextView name = (TextView)convertView.findViewById(R.id.name);
        name.setText(doctor.userInfoEntity.name);

        //desc
        TextView desc = (TextView) convertView.findViewById(R.id.desc);
        // Joins the two fields with a single space. For example, hospital "X" and title "Y"
        // display as "X Y".
        desc.setText(doctor.hospital + " " + doctor.title);

        Button actionButton = (Button)convertView.findViewById(R.id.btn1);
        TextView label = (TextView)convertView.findViewById(R.id.create_label);
        // When userId is the logged-in doctor, the button shows on every other doctor's row and
        // hides on that doctor's own row. For any other userId it hides. With no logged-in doctor
        // entity, the button keeps whatever visibility the recycled view already had.
        if(MainApplication.getInstance().getDoctorEntity() != null) {
            if (this.userId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                if (this.userId == doctor.userInfoEntity.id)
                    actionButton.setVisibility(View.GONE);
                else {
                    actionButton.setVisibility(View.VISIBLE);
                    // A new listener on each bind captures this row's doctor and replaces the one
                    // left from the view's previous position.
                    actionButton.setOnClickListener(new DoctorActionClickListener(this, doctor));
                }
            } else {
                actionButton.setVisibility(View.GONE);
            }
        }
        // The label marks the row whose doctor id equals userId, whatever the login state.
        if(this.userId == doctor.userInfoEntity.id)
            label.setVisibility(View.VISIBLE);
        else
            label.setVisibility(View.GONE);

        convertView.setOnClickListener(new DoctorDetailClickListener(this, doctor));

        return convertView;
    }
}
