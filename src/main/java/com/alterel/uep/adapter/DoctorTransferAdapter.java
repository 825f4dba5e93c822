/*
 * Backs a list of doctors to pick a transfer recipient from. Each row shows an avatar, a name and
 * "hospital title", and its btn1 is relabelled as a transfer button. Tapping the button sends the
 * doctor to the adapter's TransferCallback through TransferClickListener. Tapping the row opens
 * the doctor's detail page through DoctorOpenClickListener. Both listeners keep a reference to
 * this adapter and read its activity and listener at click time.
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

import java.util.List;

public class DoctorTransferAdapter extends BaseAdapter {
    Activity activity;
    /**
     * May stay null, in which case TransferClickListener ignores button taps.
     */
    TransferCallback listener;
    List<Api_FRIEND_DoctorInfoEntity> doctors;
    long userId;
    public DoctorTransferAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(TransferCallback listener) {
        this.listener = listener;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    /**
     * A null list clears the rows, and getCount then reports 0.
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
        if (convertView == null) {
            convertView = this.activity.getLayoutInflater().inflate(R.layout.cell_cooperation_user, null);
        }
        // Relies on position being below getCount(), which means doctors is non-null here.
        Api_FRIEND_DoctorInfoEntity doctor = this.doctors.get(position);

        //head
        RoundImageView head = (RoundImageView) convertView.findViewById(R.id.head);
        // With no image the default head shows, so a recycled row drops the previous doctor's.
        if (!CommonUtils.isEmpty(doctor.userInfoEntity.headImg))
            head.loadImage(doctor.userInfoEntity.headImg + "@200w_1l_2o");
        else
            head.setImageResource(R.drawable.usericon);

        //name
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(doctor.userInfoEntity.name);

        //desc
        TextView desc = (TextView) convertView.findViewById(R.id.desc);
        desc.setText(doctor.hospital + " " + doctor.title);

        Button actionButton = (Button) convertView.findViewById(R.id.btn1);
        // The button's text, background and listener are set on every bind, so none of them carry
        // over from the recycled view's earlier position.
        actionButton.setText("转账");

        actionButton.setBackgroundResource(R.drawable.button_select_blue_gray);
        actionButton.setOnClickListener(new TransferClickListener(this, doctor));


        convertView.setOnClickListener(new DoctorOpenClickListener(this, doctor));

        return convertView;
    }
}
