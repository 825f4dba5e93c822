/*
 * Opens the top-right popup menu of the session list screen, anchored to the top bar. It has four
 * entries, each with a label, an icon and a null payload, and the selection is handed to
 * MenuItemSelectListener.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.bean.TypedPayload;
import com.alterel.uep.doctor.R;
import com.alterel.uep.view.PopupMenus;

import java.util.ArrayList;
import java.util.List;

class MenuClickListener implements View.OnClickListener {
    final SessionActivityV2 activity;

    MenuClickListener(SessionActivityV2 activity) {
        this.activity = activity;
    }

    @Override
    //显示弹框
    public void onClick(View v) {
        View topView = activity.findViewById(R.id.top_bar);
        List<TypedPayload> menuItems = new ArrayList<TypedPayload>();

        // The labels double as identifiers: MenuItemSelectListener compares them by exact string,
        // so editing one here needs the same edit there.
        menuItems.add(new TypedPayload("发起医生讨论", R.drawable.menu_discuss_icon, null));
        menuItems.add(new TypedPayload("发起患者随访", R.drawable.menu_session_icon, null));
        menuItems.add(new TypedPayload("添加朋友", R.drawable.add_gray_icon, null));
        menuItems.add(new TypedPayload("扫一扫", R.drawable.menu_scan_icon, null));

        PopupMenus.showPublicListMenu(activity, topView, menuItems, new MenuItemSelectListener(this), 0);
    }

}
