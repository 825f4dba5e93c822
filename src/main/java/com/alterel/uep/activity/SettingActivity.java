/*
 * Shows the doctor's app settings: sound and vibration switches loaded from the logged-in doctor
 * entity, rows that open other actions, a version label, and the total size of the app's root
 * directory. taskWorking turns the soundOn and vibrationOn fields into a Doctor_MsgSwitchSet
 * request using 1 for on and 0 for off, and a true reply in taskComplete runs ClearCacheTask in
 * the background. Three confirmation dialogs share one layout and differ only in message text and
 * button listeners. The file helpers walk directories recursively to total sizes, delete contents,
 * and format byte counts.
 */
package com.alterel.uep.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_MsgSwitchSet;
import com.alterel.uep.client.api.resp.Api_BoolResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorBasicEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.MainApplication;

import java.io.File;
import java.text.DecimalFormat;

import bolts.Task;

public class SettingActivity extends BaseActivity implements TaskListener {

    Switch soundSwitch;
    Switch vibrationSwitch;
    /**
     * Read by taskWorking to build the server request; together with vibrationOn it mirrors the
     * switch states.
     */
    boolean soundOn;
    boolean vibrationOn;
    Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        setAsyncListener(this);
        setTopbarTitle(R.string.left_setting, null);
        setTopbarLeftbtn(R.drawable.topbtn_back, 0, new SettingFinishListener(this));
        soundSwitch = (Switch) findViewById(R.id.switch1);
        vibrationSwitch = (Switch) findViewById(R.id.switch2);
        // With no doctor entity, neither switch is set here and both flags stay false.
        Api_DOCTOR_DoctorEntity doctor = MainApplication.getInstance().getDoctorEntity();
        if (doctor != null) {
            Api_DOCTOR_DoctorBasicEntity entity = doctor.dbEntity;
            // A sound value other than 0 or 1 leaves soundOn at its default of false; vibration is
            // handled the same way.
            if (entity.sound == 0) {
                soundOn = false;
            } else if (entity.sound == 1) {
                soundOn = true;
            }
            soundSwitch.setChecked(soundOn);
            if (entity.vibration == 0) {
                vibrationOn = false;
            } else if (entity.vibration == 1) {
                vibrationOn = true;
            }
            vibrationSwitch.setChecked(vibrationOn);
        }
        // Listeners are attached after the initial setChecked calls, so loading the stored values
        // does not call them.
        soundSwitch.setOnCheckedChangeListener(new SettingSoundSwitchListener(this));
        vibrationSwitch.setOnCheckedChangeListener(new SettingSecondSwitchListener(this));
        findViewById(R.id.change_pwd).setOnClickListener(new SettingChangePwdListener(this));
        findViewById(R.id.use_help).setOnClickListener(new SettingHelpListener(this));
        findViewById(R.id.use_space).setOnClickListener(new SettingOpenListener(this));
        findViewById(R.id.fix_data).setOnClickListener(new SettingActionListener(this));
        ((RelativeLayout) findViewById(R.id.about_us)).setOnClickListener(new SettingAboutListener(this));
        findViewById(R.id.manual_page).setOnClickListener(new SettingManualListener(this));
        ((RelativeLayout) findViewById(R.id.logout)).setOnClickListener(new SettingRefreshListener(this));

        ((TextView) findViewById(R.id.version_number)).setText(
                "V" + CacheDateUtils.getAppVersionName() + "_c" + ApiContext.getInstance().getAppId());
        findViewById(R.id.version).setOnClickListener(new VersionClickListener(this));
        findViewById(R.id.set_permission).setOnClickListener(new SettingPermissionFixListener(this));
        // The directory size is computed synchronously on the UI thread while the screen is
        // created.
        refreshCacheSize();
    }

    public void reloadSetting() {
        // Runs ClearCacheTask on a background thread with no continuation; taskComplete calls it
        // after the server accepts new switch values.
        Task.call(new ClearCacheTask(this), Task.BACKGROUND_EXECUTOR);
    }

    final void showClearCacheDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        // The custom view is put on the window after show(), and it replaces the dialog's default
        // content.
        dialog.show();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_main_view, null);
        dialog.getWindow().setContentView(dialogView);
        // Back presses and outside touches no longer close the dialog, so it closes only through
        // the button listeners.
        dialog.setCancelable(false);
        TextView tv = (TextView) dialogView.findViewById(R.id.mydialog_content);
        tv.setText(R.string.delete_confirm);
        Button btn = (Button) dialogView.findViewById(R.id.left_btn);
        btn.setOnClickListener(new SettingDialogDismissListener(this, dialog));
        btn = (Button) dialogView.findViewById(R.id.right_btn);
        btn.setText(R.string.confirm);
        btn.setOnClickListener(new SettingDialogConfirmListener(this, dialog));
    }

    final void refreshCacheSize() {
        TextView descView = (TextView) findViewById(R.id.desc);
        descView.setVisibility(View.VISIBLE);
        // If reading the directory throws, l stays 0 and the label shows formatSize(0), which is
        // ".00B".
        Long l = 0L;
        try {
            File file = new File(CacheDateUtils.getAppRootDir());
            l = getFolderSize(file);
        } catch (Exception e) {
            e.printStackTrace();
        }
        descView.setText(formatSize(l));
    }

    final void showRecoveryDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog)
                .create();
        dialog.show();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_main_view, null);
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(false);
        TextView tv = (TextView) dialogView.findViewById(R.id.mydialog_content);
        tv.setText(R.string.recovery_confirm);
        Button btn = (Button) dialogView.findViewById(R.id.left_btn);
        btn.setOnClickListener(new SettingDialogCancelListener(this, dialog));
        btn = (Button) dialogView.findViewById(R.id.right_btn);
        btn.setText(R.string.confirm);
        // Uses the same layout as the other dialogs; here the confirm button gets
        // SettingLogoutConfirmListener, while showLogoutDialog uses SettingExitConfirmListener.
        btn.setOnClickListener(new SettingLogoutConfirmListener(this, dialog));
    }

    final void showLogoutDialog() {
        final AlertDialog dialog = new AlertDialog.Builder(this, R.style.dialog).create();
        dialog.show();
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_main_view, null);
        dialog.getWindow().setContentView(dialogView);
        dialog.setCancelable(false);
        TextView tv = (TextView) dialogView.findViewById(R.id.mydialog_content);
        tv.setText(R.string.logout_confirm);
        Button btn = (Button) dialogView.findViewById(R.id.left_btn);
        btn.setOnClickListener(new SettingLogoutCancelListener(this, dialog));
        btn = (Button) dialogView.findViewById(R.id.right_btn);
        btn.setText(R.string.confirm);
        btn.setOnClickListener(new SettingExitConfirmListener(this, dialog));
    }

    // ///////////////////////////////异步获取内容/////////////////////////////
    @Override
    public BaseRequest taskWorking(String[] actionName) {
        BaseRequest request = null;
        // Doctor_MsgSwitchSet is the only action handled here; any other name returns null.
        if (actionName[0].equals(Doctor_MsgSwitchSet.class.getName())) {
            request = new Doctor_MsgSwitchSet();
            if (soundOn) {
                ((Doctor_MsgSwitchSet) request).setSound(1);
            } else {
                ((Doctor_MsgSwitchSet) request).setSound(0);
            }
            if (vibrationOn) {
                ((Doctor_MsgSwitchSet) request).setVibration(1);
            } else {
                ((Doctor_MsgSwitchSet) request).setVibration(0);
            }
        }
        return request;
    }

    @Override
    public void taskComplete(BaseRequest request, String[] actionName) {
        removeProgressDlg();
        if (request == null) {
            return;
        }
        if (actionName[0].equals(Doctor_MsgSwitchSet.class.getName())) {
            Api_BoolResp result = (Api_BoolResp) request.getResponse();
            // Only a true reply triggers reloadSetting; a false reply does nothing more.
            if (result.value) {
                reloadSetting();
            }

        }
    }

    // 取得文件夹大小
    public long getFolderSize(File file) {
        // Sums file lengths depth-first, so a directory counts only the files beneath it, never
        // its own entry.
        long size = 0;
        File[] fileList = file.listFiles();
        for (int i = 0; i < fileList.length; i++) {
            if (fileList[i].isDirectory()) {
                size += getFolderSize(fileList[i]);
            } else {
                size += fileList[i].length();
            }
        }
        return size;
    }

    // 清空文件夹
    public void deleteFile(String absolutePath, boolean isDirectory) {
        // Children are always deleted recursively with isDirectory true. The path itself is
        // removed only when isDirectory is true, and a directory only once it is empty, so
        // deleteFile(root, false) empties root but keeps it. Exceptions are printed and swallowed.
        if (CommonUtils.isEmpty(absolutePath)) {
            return;
        }
        try {
            File file = new File(absolutePath);
            if (file.isDirectory()) {
                File[] fileList = file.listFiles();
                for (int i = 0; i < fileList.length; i++) {
                    deleteFile(fileList[i].getAbsolutePath(), true);
                }
            }
            if (isDirectory) {
                if (!file.isDirectory()) {
                    file.delete();
                } else {
                    // A child that could not be removed keeps its parent directory in place.
                    if (file.listFiles().length == 0) {
                        file.delete();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 格式化文件大小
    public String formatSize(long size) {
        // "#.00" always prints two decimals and drops a zero integer part: 500 gives "500.00B",
        // 1536 gives "1.50K", and 0 gives ".00B".
        DecimalFormat df = new DecimalFormat("#.00");
        String fileSizeStr = "";
        if (size < 1024) {
            fileSizeStr = df.format((double) size) + "B";
        } else if (size < 1048576) {
            fileSizeStr = df.format((double) size / 1024) + "K";
        } else if (size < 1073741824) {
            fileSizeStr = df.format((double) size / 1048576) + "M";
        } else {
            fileSizeStr = df.format((double) size / 1073741824) + "G";
        }
        return fileSizeStr;
    }

}
