/*
 * Push-to-talk handler for the voice button, with activity.voiceState as the recorder state: 1
 * means idle and 2 means recording. ACTION_DOWN while idle starts a recording under a random file
 * name. ACTION_UP while recording does one of three things: it cancels when the finger is above or
 * beside the button, discards recordings under 1.5 s, and otherwise stops and sends. All other
 * events only switch the hint layouts between recording and cancel.
 */
package com.alterel.uep.activity;

import android.os.Environment;
import android.view.MotionEvent;
import android.view.View;

import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.doctor.R;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;
import com.alterel.uep.util.FileNameUtil;

/**
 * 长按说话监听器
 */
class VoiceTouchListener implements View.OnTouchListener {
    VoiceTouchListener(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Without external storage, every touch event only shows a toast.
        if (!Environment.getExternalStorageDirectory().exists()) {
            activity.showToast("No SDCard");
        } else {
            int[] location = new int[2];
            activity.voiceBtn.getLocationInWindow(location); // 获取在当前窗口内的绝对坐标
            int btnTop = location[1];
            int btnLeft = location[0];
            int btnRight = btnLeft + activity.voiceBtn.getWidth();
            // The cancel line sits 50 px above the button's top, not at its bottom. For example, a
            // top of 1000 gives 950. Raw Y below 950, or raw X outside the button's width, counts
            // as leaving; moving below the button is never checked.
            int btnBottom = btnTop - 50;
            if (event.getAction() == MotionEvent.ACTION_DOWN
                    && activity.voiceState == 1) {
                activity.voiceBtn.setBackgroundResource(R.drawable.voice_rcd_btn_pressed); // 改变录音按钮的背景图片

                activity.popupView.setVisibility(View.VISIBLE);
                activity.voiceStartTime = System.currentTimeMillis(); //记录开始录音的时间

                // The stored name keeps the attachment/ prefix. The local file path is built from
                // the voice directory, FileNameUtil's name and .aac, and this same path is rebuilt
                // for recording, cancelling and discarding, so all three must stay identical.
                activity.voiceFileName = "attachment/" +
                        CommonUtils.generateUuid().toUpperCase() +
                        ".aac";


                DebugLogCat.LogDbg("ChatListActivity", CacheDateUtils.getVoiceDir() + "/"
                        + FileNameUtil.getFileName(activity.voiceFileName) + ".aac");
                activity.startRecord(CacheDateUtils.getVoiceDir() + "/"
                        + FileNameUtil.getFileName(activity.voiceFileName) + ".aac");
                // The state becomes 2 only after startRecord, so a second DOWN cannot start
                // another recording.
                activity.voiceState = 2;

            } else if (event.getAction() == MotionEvent.ACTION_UP
                    && activity.voiceState == 2) {
                activity.voiceBtn.setBackgroundResource(R.drawable.voice_rcd_btn_nor); // 恢复按钮的背景图片

                // Cancel: the recorder stops, the state returns to idle and the file is deleted;
                // nothing is sent.
                if (event.getRawY() < btnBottom || event.getRawX() < btnLeft || event.getRawX() > btnRight) {
                    activity.popupView.setVisibility(View.GONE); // 设置录音动画隐藏
                    activity.stopRecord();
                    activity.voiceState = 1;
                    activity.removeFile(CacheDateUtils.getVoiceDir() + "/"
                            + FileNameUtil.getFileName(activity.voiceFileName) + ".aac");
                } else {
                    activity.voiceRcLayout.setVisibility(View.GONE);
                    activity.voiceEndTime = System.currentTimeMillis();
                    activity.voiceState = 1;
                    DebugLogCat.LogDbg("ChatListActivity", "endVoiceT=" + activity.voiceEndTime + ",startVoiceT=" + activity.voiceStartTime);
                    // The duration is truncated to whole seconds: 2900 ms becomes 2.0.
                    float recordTime = (int) ((activity.voiceEndTime - activity.voiceStartTime) / (float) 1000); // 计算录音的时间

                    // 没到最小录音时间，不发送
                    DebugLogCat.LogDbg("ChatListActivity", "voice time=" + recordTime);
                    // This check uses the raw milliseconds, so a 1400 ms press is discarded even
                    // though recordTime would be 1.0.
                    if (activity.voiceEndTime - activity.voiceStartTime < 1500) {
                        activity.shortVoiceFlag = true;
                        activity.voiceRcLayout.setVisibility(View.GONE);
                        activity.voiceShortLayout.setVisibility(View.VISIBLE);
                        // The recorder is not stopped here; VoiceHideRunnable stops it 500 ms
                        // later and hides the notice and the popup.
                        activity.uiHandler.postDelayed(new VoiceHideRunnable(this), 500);

                        // 录音过短，不发送
                        activity.removeFile(CacheDateUtils.getVoiceDir() + "/"
                                + FileNameUtil.getFileName(activity.voiceFileName) + ".aac");
                        // Returning here skips the hint switching below; the state is already back
                        // to idle.
                        return false;
                    }
                    activity.stopRecord(); // 改变录音状态为无录音

                    activity.popupView.setVisibility(View.GONE); // 设置录音动画隐藏

                    // sendVoice receives the attachment/ name rather than the local path, together
                    // with the whole-second duration.
                    activity.sendVoice(activity.voiceFileName, recordTime);
                    return false;
                }
            }

            // 根据手指是否移出按钮区域切换提示
            if (event.getRawY() < btnBottom || event.getRawX() < btnLeft || event.getRawX() > btnRight) {
                activity.voiceRcLayout.setVisibility(View.GONE);
                activity.voiceShortLayout.setVisibility(View.GONE);
                activity.voiceCancelLayout.setVisibility(View.VISIBLE);
            } else {
                activity.voiceRcLayout.setVisibility(View.VISIBLE);
                activity.voiceShortLayout.setVisibility(View.GONE);
                activity.voiceCancelLayout.setVisibility(View.GONE);
            }
        }
        // Returning false lets the view's own onTouchEvent handle the event too.
        return false;
    }
}
