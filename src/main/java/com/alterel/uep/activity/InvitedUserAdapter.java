/*
 * List adapter for the doctors in a conference. setConference removes the creator from the member
 * list and, when the signed-in doctor is the creator, puts an "添加" item with userId -1 first.
 * getCount and getView then read conference.drInfo directly, and getView shows either a member
 * with status text and mute or hang-up icons, or the add item.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_CONFERENCE_ConferenceEntity;
import com.alterel.uep.client.api.resp.Api_CONFERENCE_DoctorInfoEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * 参加会议医生的列表数据
 */
class InvitedUserAdapter extends BaseAdapter {

    /**
     * Supplies the LayoutInflater for new rows.
     */
    Activity hostActivity;

    final MeetingDetailActivity meetingActivity;

    /**
     * Null until setConference is first called with a non-null value, and getCount returns 0 until
     * then.
     */
    Api_CONFERENCE_ConferenceEntity conference;

    public InvitedUserAdapter(MeetingDetailActivity ac, Activity hostActivity) {
        this.meetingActivity = ac;
        this.hostActivity = hostActivity;
    }

    /**
     * A null argument is ignored and the adapter keeps what it showed before.
     */
    public void setConference(Api_CONFERENCE_ConferenceEntity conference) {
        if (conference != null) {
            // 去掉列表中的创建人
            List<Api_CONFERENCE_DoctorInfoEntity> doctors = new ArrayList<Api_CONFERENCE_DoctorInfoEntity>();
            for (int i = 0; i < conference.drInfo.size(); i++) {
                if (conference.createUserId != conference.drInfo.get(i).userId) {
                    doctors.add(conference.drInfo.get(i));
                }
            }
            // Replaces drInfo on the passed object, so the caller's conference entity sees the
            // filtered list as well.
            conference.drInfo = doctors;

            this.conference = conference;
            // Example: members [creator, B, C], viewed by the creator, become [添加, B, C], so
            // getCount returns 3; any other viewer gets [B, C].
            if (this.conference != null && MainApplication.getInstance().getDoctorEntity() != null
                    && this.conference.createUserId == MainApplication.getInstance().getDoctorEntity().dbEntity.id) {
                // 当前用户是创建者时，在首位插入"添加"占位项
                Api_CONFERENCE_DoctorInfoEntity dr = new Api_CONFERENCE_DoctorInfoEntity();
                dr.userId = -1L; // -1代表添加成员
                dr.name = "添加";
                this.conference.drInfo.add(0, dr);
            }
            notifyDataSetChanged();
        }
    }

    public List<Api_CONFERENCE_DoctorInfoEntity> getDoctors() {
        // Returns the live list, including the add item when there is one, so changes made through
        // it show on the next redraw.
        return this.conference == null ? null : this.conference.drInfo;
    }

    public int getCount() {
        return this.conference != null && this.conference.drInfo != null ? this.conference.drInfo.size() : 0;
    }

    /**
     * Returns null, so callers must use getDoctors with the position.
     */
    public Object getItem(int arg0) {
        return null;
    }

    public long getItemId(int arg0) {
        return arg0;
    }

    /**
     * Rows can be recycled, so every view state is reset or set again below.
     */
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = hostActivity.getLayoutInflater().inflate(R.layout.row_meetinguser_item, null);
        }

        Api_CONFERENCE_DoctorInfoEntity doctor = conference.drInfo.get(position);
        RoundImageView icon = (RoundImageView) view.findViewById(R.id.headimg);
        TextView tipText = (TextView) view.findViewById(R.id.connect_tip);
        TextView nameView = (TextView) view.findViewById(R.id.name);
        ImageView hangingup = (ImageView) view.findViewById(R.id.hangingup);
        // Hiding both icons first keeps a recycled row from showing the icons of the doctor it
        // held before.
        hangingup.setVisibility(View.GONE);//挂断状态图标
        ImageView mute = (ImageView) view.findViewById(R.id.quite);
        mute.setVisibility(View.GONE);//静音状态图标

        if (doctor.userId != -1) {
            if (doctor.imageUrl != null) {
                // The suffix is appended to the stored image URL as is.
                icon.loadImage(doctor.imageUrl + "@200w_1l_2o");
            } else {
                icon.setImageResource(R.drawable.usericon);
            }

            {
                //status为0表示邀请中；1表示连接中；2表示会议中；3表示已退出
                if (doctor.status == 0) {
                    tipText.setText("邀请中...");
                } else if (doctor.status == 1) {
                    tipText.setText("连接中...");
                } else if (doctor.status == 2) {
                    tipText.setText("会议中...");
                } else if (doctor.status == 3) {
                    tipText.setText("已退出");
                    hangingup.setVisibility(View.VISIBLE);
                }
            }

            // A row shows both the hang-up icon and the mute icon when status is 3 and mute is 1.
            if (doctor.mute == 1) { //mute为1表示已静音
                mute.setVisibility(View.VISIBLE);
            }

            nameView.setText(doctor.name);
        } else { //添加成员的占位项
            icon.setImageResource(R.drawable.meeting_add_user);
            // Clears any status text left on a recycled row.
            tipText.setText("");

            nameView.setText(doctor.name);
        }

        return view;
    }

}
