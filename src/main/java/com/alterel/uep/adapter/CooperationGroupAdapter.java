/*
 * Backs a list of cooperation groups: setGroups stores the list and refreshes, getCount sizes it,
 * and getView binds each group's avatar, name and member count into a reused or newly inflated
 * row. Each bind attaches a CooperationGroupClickListener holding that group, which opens the
 * group detail page through this adapter's activity field.
 */
package com.alterel.uep.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_FRIEND_FriendGroupBaseEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.RoundImageView;
import com.alterel.uep.util.CommonUtils;

import java.util.List;

public class CooperationGroupAdapter extends BaseAdapter {
    /**
     * 协作组数据列表
     */
    List<Api_FRIEND_FriendGroupBaseEntity> groups;
    /**
     * 创建适配器中的Activity对象
     */
    Activity activity;


    public CooperationGroupAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * 设置协作组数据。
     *
     * @param groups 数据集合
     */
    public void setGroups(List<Api_FRIEND_FriendGroupBaseEntity> groups) {
        // Both branches store the argument and refresh; a null list makes getCount return 0 and
        // clears the rows.
        if (null == groups) {
            this.groups = groups;
            notifyDataSetChanged();
        } else {
            this.groups = groups;
            notifyDataSetChanged();
        }
    }

    /**
     * 返回数据条数
     */
    @Override
    public int getCount() {
        return null != groups ? groups.size() : 0;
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
            convertView = activity.getLayoutInflater().inflate(R.layout.cell_cooperation_group, null);
        }
        // position is always below getCount, so groups is non-null here.
        Api_FRIEND_FriendGroupBaseEntity group = groups.get(position);
        // 协作组头像
        RoundImageView roundImageView = (RoundImageView) convertView.findViewById(R.id.head);
        // The avatar is requested only when groupHead is non-empty, with the same fixed suffix
        // appended as in the other adapters.
        if (!CommonUtils.isEmpty(group.groupHead)) {
            roundImageView.loadImage(group.groupHead + "@200w_1l_2o");
        }
        // 协作组名称与人数
        TextView title = (TextView) convertView.findViewById(R.id.title);
        TextView groupCount = (TextView) convertView.findViewById(R.id.group_count);
        title.setText(group.groupName);
        // The count is shown with 人 appended, e.g. totalNumber 12 displays as "12人".
        groupCount.setText(String.valueOf(group.totalNumber) + "人");
        // Rebinding the listener each time makes a reused row open the group it now shows.
        convertView.setOnClickListener(new CooperationGroupClickListener(this, group));
        return convertView;
    }

}
