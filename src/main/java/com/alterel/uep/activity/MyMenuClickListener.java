/*
 * Click handler for MyActivity's menu rows. It switches on the clicked view's id to open the
 * matching screen, run an action on the activity, or log an analytics event after opening a
 * screen. The license row decides by doctorEntity.status whether to show a message or open the
 * upload screen.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.doctor.R;

class MyMenuClickListener implements View.OnClickListener {

    final MyActivity activity;

    MyMenuClickListener(MyActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        // Any id not listed reaches default and is ignored, so a new menu row needs its own case
        // here.
        switch (v.getId()) {
            case R.id.brank_ly:
                Intent bankintent = new Intent(activity, AddBankCardActivity.class);
                activity.startActivity(bankintent);
                break;
            case R.id.file_ly: // 文件管理
                Intent intent = new Intent(activity, MyFileActivity.class);
                activity.startActivity(intent);
                break;
            case R.id.my_status_ly:
                Intent msintent = new Intent(activity, MyStatusActivity.class);
                activity.startActivity(msintent);

                break;
            case R.id.meeting_ly:
                Intent mintent = new Intent(activity, MeetingBalanceActivity.class);
                activity.startActivity(mintent);
                break;
            case R.id.service_ly:
                Intent siintent = new Intent(activity, MyServiceActivity.class);
                activity.startActivity(siintent);
                break;
            case R.id.setting_ly: // 设置
                Intent sintent = new Intent(activity, SettingActivity.class);
                activity.startActivity(sintent);
                break;
            case R.id.test_ly: // 测试
                Intent tintent = new Intent(activity, SelectStartTimeActivity.class);
                activity.startActivity(tintent);

                break;
            case R.id.integral_info_ly: // 积分详情
                Intent intent2 = new Intent(activity, MyScoreActivity.class);
                activity.startActivity(intent2);
                break;
            case R.id.license_ly:
                // Without the doctor's data the status can't be checked, so only an error toast is
                // shown.
                if (activity.doctorEntity == null) {
                    activity.showToast(R.string.connect_server_error);
                    break;
                }

                // Status 2 or 1 only shows a confirm dialog; any other status opens the license
                // upload screen.
                if (activity.doctorEntity.status == 2) {
                    activity.showAlertDlg2("您的医师执照已认证通过", 0, 0, null, R.string.confirm, null, false);
                } else if (activity.doctorEntity.status == 1) {
                    activity.showAlertDlg2("您的医师执照正在认证中，请耐心等待", 0, 0, null, R.string.confirm, null, false);
                } else {
                    Intent licenseintent = new Intent(activity, DoctorLicenseActivity.class);
                    // The "LICENSE" type extra goes to DoctorLicenseActivity.
                    licenseintent.putExtra("type", "LICENSE");
                    activity.startActivity(licenseintent);
                }
                break;
            case R.id.qrcode_ly: // 二维码名片
                // Shows the QR-code card on this screen and opens no new activity.
                activity.showQrcodeCard();
                break;
            case R.id.visit_center: // 拓访中心
                Intent btintent = new Intent(activity, VisitCenterActivity.class);
                // Tells VisitCenterActivity that it was opened from this screen, using
                // ShowVisitActivity.FROM_MY.
                btintent.putExtra("fromAction", ShowVisitActivity.FROM_MY);
                activity.startActivity(btintent);
                break;
            case R.id.visit_plan_ly: // 拓访计划
                Intent vintent = new Intent(activity, VisitPlanActivity.class);
                activity.startActivity(vintent);
                // The event is logged after startActivity, on every click of this row.
                AnalyticsManager.getInstance().event(activity, "visit_task_plan_click");
                break;
            case R.id.cooperation_group_ly: // 合作集团
                Intent ginent = new Intent(activity, CooperationGroupActivity.class);
                activity.startActivity(ginent);
                AnalyticsManager.getInstance().event(activity, "visit_cooperation_group");
                break;
            case R.id.integral_ly://医积分
                // Only sends a request for the doctor's data here and opens no screen directly.
                activity.requestDoctorInfo();
                break;
            default:
                break;
        }
    }

}
