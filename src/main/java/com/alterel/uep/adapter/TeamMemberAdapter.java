/*
 * Feeds a list view with team member doctors, one cell per doctor showing name, hospital and head
 * image. setDoctors replaces the whole list and refreshes, and getCount treats a null or empty
 * list as zero rows. getView reuses or inflates a cell, tags the head image with the doctor
 * entity, and either shows a default icon when the image URL is null or loads the URL with a fixed
 * suffix appended.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DrInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;

import java.util.List;

public class TeamMemberAdapter extends BaseAdapter{
    
    private Activity activity;
    
    private List<Api_DOCTOR_DrInfoEntity> doctors = null;
    
    public TeamMemberAdapter(Activity activity){
        this.activity = activity;
    }
    
    /**
     * Keeps the caller's list reference as is; passing null clears the view to zero rows.
     */
    public void setDoctors(List<Api_DOCTOR_DrInfoEntity> items){
        this.doctors = items;
        notifyDataSetChanged();
    }
    
    /**
     * BaseAdapter methods
     */
    @Override
    public int getCount() {
        if (doctors != null && doctors.size() > 0) {
            return doctors.size();
        }
        else {
            return 0;
        }
    }

    @Override
    public Object getItem(int position) {
        // Rows are not exposed as items; every position returns null.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if(convertView == null){
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_team_member_docotr, null);
        }
        
        if (doctors.size() != 0) {
            Api_DOCTOR_DrInfoEntity doctorInfo = doctors.get(position);
            
            TextView tvName = (TextView)convertView.findViewById(R.id.tv_name);
            TextView tvHospital = (TextView)convertView.findViewById(R.id.tv_hospital);
            RoundImageView riv_head = (RoundImageView) convertView.findViewById(R.id.riv_head);
            
            // The cell id is the row position, not an id from the doctor entity.
            convertView.setId(position);
            tvName.setText(doctorInfo.name);
            tvHospital.setText(doctorInfo.hospital);
            if(doctorInfo != null){
                // The entity is stored as the tag and read back for the image choice; since it was
                // just set to a non-null value, the null-tag branch below is not taken here.
                riv_head.setTag(doctorInfo);
                if (riv_head.getTag() == null) {
                    riv_head.setImageResource(R.drawable.usericon);
                }
                else if(((Api_DOCTOR_DrInfoEntity)riv_head.getTag()).imageUrl == null){
                    riv_head.setImageResource(R.drawable.usericon);
                }
                else {
                    // The URL plus a fixed suffix forms the key handed to the round image view's
                    // loader.
                    riv_head.setImageKey(((Api_DOCTOR_DrInfoEntity)riv_head.getTag()).imageUrl + "@200w_1l_2o");
                }
            }
        }
        
        return convertView;
    }

}
