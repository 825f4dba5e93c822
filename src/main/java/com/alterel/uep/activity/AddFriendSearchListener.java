/*
 * Click handler for the add-friend search button: it reads the owning activity's search field and
 * asks that activity to run a doctor lookup with the typed text.
 */
package com.alterel.uep.activity;

import android.view.View;

import com.alterel.uep.client.api.request.Doctor_GetDoctorInfoByPhoneNum;
import com.alterel.uep.util.CommonUtils;

class AddFriendSearchListener implements View.OnClickListener {
    final AddFriendActivity activity;

    AddFriendSearchListener(AddFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Returns early when CommonUtils reports a double click, so a rapid second tap sends
        // nothing.
        if (CommonUtils.isDoubleClick()) {
            return;
        }
        String keyword = activity.searchInput.getText().toString();
        if (CommonUtils.isEmpty(keyword)) {
            activity.showToast("请输入手机号/姓名");
            return;
        }
        // The request is identified by its class name, and getContent receives that name together
        // with the keyword.
        activity.getContent(Doctor_GetDoctorInfoByPhoneNum.class.getName(), keyword);
    }
}
