/*
 * Shows pending cooperation group invites, one row per invite, with the inviter's avatar, name,
 * message and two buttons. setInvites stores the list and refreshes; setListener stores an
 * InviteActionCallback. Each button gets an InviteAcceptListener or InviteRejectListener holding
 * that row's invite, and those read the adapter's listener field only when tapped, so the callback
 * may be set before or after the data.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupInviteEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class CooperationInviteAdapter extends BaseAdapter {
    /**
     * 协作组邀请数据列表
     */
    List<Api_FRIEND_FriendGroupInviteEntity> invites;
    /**
     * 创建适配器中的Activity对象
     */
    Activity activity;

    /**
     * Read at click time by the accept and reject listeners; while it is null, both buttons do
     * nothing.
     */
    InviteActionCallback listener;

    public CooperationInviteAdapter(Activity activity) {
        this.activity = activity;
    }

    public void setListener(InviteActionCallback listener) {
        this.listener = listener;
    }

    /**
     * 设置协作组邀请数据。
     *
     * @param invites 数据集合
     */
    public void setInvites(List<Api_FRIEND_FriendGroupInviteEntity> invites) {
        // A null list leaves getCount at 0, so no rows are shown.
        if (null == invites) {
            this.invites = invites;
            notifyDataSetChanged();
        } else {
            this.invites = invites;
            notifyDataSetChanged();
        }
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getCount() {
        return null != invites ? invites.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * 返回列表项视图
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_cooperation_invite, null);
        }
        // The invite bound here is handed to both button listeners, so accept and reject always
        // act on the row's current invite.
        final Api_FRIEND_FriendGroupInviteEntity invite = invites.get(position);
        // 邀请人头像
        RoundImageView roundImageView = (RoundImageView) convertView.findViewById(R.id.head);
        if (!CommonUtils.isEmpty(invite.inviteHeadImg)) {
            roundImageView.loadImage(invite.inviteHeadImg + "@200w_1l_2o");
        }
        // 邀请人姓名
        TextView name = (TextView) convertView.findViewById(R.id.name);
        name.setText(invite.inviteUsername);
        // 邀请信息
        TextView desc = (TextView) convertView.findViewById(R.id.desc);
        // An empty reqMsg falls back to the default invite text 邀请您加入协作组.
        String msg = CommonUtils.isEmpty(invite.reqMsg) ? "邀请您加入协作组" : invite.reqMsg;
        desc.setText(msg);

        // 加入
        Button addBtn = (Button) convertView.findViewById(R.id.btn1);
        // btn1 accepts and btn2 rejects; both listeners are replaced on every bind so a reused row
        // never acts on an earlier invite.
        addBtn.setOnClickListener(new InviteAcceptListener(this, invite));
        // 拒绝
        Button noBtn = (Button) convertView.findViewById(R.id.btn2);
        noBtn.setOnClickListener(new InviteRejectListener(this, invite));

        return convertView;
    }

}
