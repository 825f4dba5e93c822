package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.adapter.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity;
import com.alterel.uep.client.api.resp.Api_FRIEND_AddrBookResultEntity_ArrayResp;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.MainApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Expandable adapter that groups address-book contacts under A-Z plus a final "other" group; only
 * non-empty groups are listed.
 */
public class AddrBookAdapter extends BaseExpandableListAdapter {
    public List<AccountTransferLayout> groups = new ArrayList();
    Activity activity;
    /**
     * 26 letter slots plus index 26 for initials outside a-z; the constructor fills all 27.
     */
    AccountTransferLayout[] letterGroups = new AccountTransferLayout[27];
    VisitPlanView listener;
    List<Long> addableUserIds;

    public void setListener(VisitPlanView listener) {
        this.listener = listener;
    }

    public AddrBookAdapter(Activity act) {
        this.activity = act;
        this.letterGroups[0] = new AccountTransferLayout(this, "A");
        this.letterGroups[1] = new AccountTransferLayout(this, "B");
        this.letterGroups[2] = new AccountTransferLayout(this, "C");
        this.letterGroups[3] = new AccountTransferLayout(this, "D");
        this.letterGroups[4] = new AccountTransferLayout(this, "E");
        this.letterGroups[5] = new AccountTransferLayout(this, "F");
        this.letterGroups[6] = new AccountTransferLayout(this, "G");
        this.letterGroups[7] = new AccountTransferLayout(this, "H");
        this.letterGroups[8] = new AccountTransferLayout(this, "I");
        this.letterGroups[9] = new AccountTransferLayout(this, "J");
        this.letterGroups[10] = new AccountTransferLayout(this, "K");
        this.letterGroups[11] = new AccountTransferLayout(this, "L");
        this.letterGroups[12] = new AccountTransferLayout(this, "M");
        this.letterGroups[13] = new AccountTransferLayout(this, "N");
        this.letterGroups[14] = new AccountTransferLayout(this, "O");
        this.letterGroups[15] = new AccountTransferLayout(this, "P");
        this.letterGroups[16] = new AccountTransferLayout(this, "Q");
        this.letterGroups[17] = new AccountTransferLayout(this, "R");
        this.letterGroups[18] = new AccountTransferLayout(this, "S");
        this.letterGroups[19] = new AccountTransferLayout(this, "T");
        this.letterGroups[20] = new AccountTransferLayout(this, "U");
        this.letterGroups[21] = new AccountTransferLayout(this, "V");
        this.letterGroups[22] = new AccountTransferLayout(this, "W");
        this.letterGroups[23] = new AccountTransferLayout(this, "X");
        this.letterGroups[24] = new AccountTransferLayout(this, "Y");
        this.letterGroups[25] = new AccountTransferLayout(this, "Z");
        this.letterGroups[26] = new AccountTransferLayout(this, act.getResources().getString(R.string.other));
    }

    /**
     * A null or empty response leaves the current groups unchanged; a null response.value would
     * throw.
     */
    public void setData(Api_FRIEND_AddrBookResultEntity_ArrayResp response) {
        if (response != null && response.value.size() > 0) {
            List<PatientQuestionView> items = new ArrayList<PatientQuestionView>();
            this.addableUserIds = new ArrayList<Long>();
            Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance().getDoctorEntity();
            int i = 0;
            while (i < response.value.size()) {
                Api_FRIEND_AddrBookResultEntity resultEntity = (Api_FRIEND_AddrBookResultEntity) response.value.get(i);
                // Keeps statuses 0-2 with nick and name set, and skips the signed-in doctor's own
                // entry.
                if ((resultEntity.status == 0 || resultEntity.status == 1 || resultEntity.status == 2) && resultEntity.nick != null && resultEntity.name != null && resultEntity.relatedUserId != doctor.dbEntity.id) {
                    items.add(new PatientQuestionView(this, (Api_FRIEND_AddrBookResultEntity) response.value.get(i)));
                    // Status 2 marks contacts that can still be added; their user ids are
                    // collected for getAddableUserIds().
                    if (resultEntity.status == 2) {
                        this.addableUserIds.add(Long.valueOf(resultEntity.relatedUserId));
                    }
                }
                i++;
            }
            // Sorting before bucketing keeps each letter group in sorted order.
            Collections.sort(items, new LabelLayout(this));
            this.groups.clear();
            i = 0;
            while (i < this.letterGroups.length) {
                // The letter groups are reused between calls, so their members must be cleared
                // before refilling.
                this.letterGroups[i].members.clear();
                i++;
            }
            i = 0;
            while (i < items.size()) {
                // 97 is 'a'; initials outside a-z go to the last ("other") group
                int idx = ((PatientQuestionView) items.get(i)).initial - 97;
                if (idx < 0 || idx >= 26) {
                    this.letterGroups[26].members.add(((PatientQuestionView) items.get(i)).entity);
                } else {
                    this.letterGroups[idx].members.add(((PatientQuestionView) items.get(i)).entity);
                }
                i++;
            }
            for (i = 0; i < this.letterGroups.length; i++) {
                if (this.letterGroups[i].members.size() > 0) {
                    this.groups.add(this.letterGroups[i]);
                }
            }
            notifyDataSetChanged();
        }
    }

    public Api_FRIEND_AddrBookResultEntity getContact(int g, int c) {
        return (Api_FRIEND_AddrBookResultEntity) ((AccountTransferLayout) this.groups.get(g)).members.get(c);
    }

    /**
     * Null until setData has run with a non-empty response.
     */
    public List<Long> getAddableUserIds() {
        return this.addableUserIds;
    }

    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.cell_mobileuser, null);
        }
        Api_FRIEND_AddrBookResultEntity data = (Api_FRIEND_AddrBookResultEntity) ((AccountTransferLayout) this.groups.get(groupPosition)).members.get(childPosition);
        TextView name = (TextView) view.findViewById(R.id.name);
        RoundImageView logo = (RoundImageView) view.findViewById(R.id.head);
        TextView head = (TextView) view.findViewById(R.id.head_name);
        TextView nick = (TextView) view.findViewById(R.id.nick);
        // The contact's name, nick and avatar are loaded off the UI thread and applied on the UI
        // thread; a recycled row may briefly show the previous contact.
        Task.call(new ContactLoadTask(this, data), Task.BACKGROUND_EXECUTOR).continueWith(new AddNewPatientView(this, nick, name, data, head, logo), Task.UI_EXECUTOR);
        Button accept = (Button) view.findViewById(R.id.addbtn);
        // The tag records group and child positions for the click listeners.
        accept.setTag(new MeetingButton2(this, groupPosition, childPosition));
        // Statuses 0 and 1 disable the button; 2 (add) and 3 (invite) enable it with different
        // listeners. Other values keep the recycled row's previous state.
        if (data.status == 0) {
            accept.setText("已是好友");
            accept.setEnabled(false);
        } else if (data.status == 1) {
            accept.setText("等待接受");
            accept.setEnabled(false);
        } else if (data.status == 2) {
            accept.setText("添加");
            accept.setEnabled(true);
            accept.setOnClickListener(new AddFriendClickListener(this));
        } else if (data.status == 3) {
            accept.setText("邀请");
            accept.setEnabled(true);
            accept.setOnClickListener(new AddPatientView(this));
        }
        accept.setVisibility(View.VISIBLE);
        return view;
    }

    public int getChildrenCount(int groupPosition) {
        return ((AccountTransferLayout) this.groups.get(groupPosition)).members.size();
    }

    public Object getGroup(int groupPosition) {
        return null;
    }

    public int getGroupCount() {
        return this.groups.size();
    }

    public long getGroupId(int groupPosition) {
        return 0;
    }

    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            view = this.activity.getLayoutInflater().inflate(R.layout.cell_addrbooktitle, null);
        }
        ((TextView) view.findViewById(R.id.name)).setText(((AccountTransferLayout) this.groups.get(groupPosition)).title);
        return view;
    }

    public boolean hasStableIds() {
        return false;
    }

    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
