package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

/**
 *  聊天界面的UI消息处理
 */
class ChatListHandler extends Handler {

    ChatListHandler(ChatListActivity activity) {
        this.activity = activity;
    }

    final ChatListActivity activity;

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
            // Reloads from the local store rather than the network. It asks for at most
            // pageLimit messages of this session, passing offset 0 and -1.
            case 1005: // 重新加载消息列表
                List<Api_SESSION_SessionMessage> messageList = LocalDataStore.getInstance().getChatMessages(
                        activity.sessionId, 0L, activity.pageLimit, -1);
                activity.listView.stopRefresh();
                activity.messageAdapter.addMessages(messageList);

                // Scrolls only when the user is already within 3 rows of the end, so a user
                // reading older history is not pulled away. It selects the last row.
                if(activity.listView.getCount() - activity.listView.getLastVisiblePosition() <= 3){
                    activity.listView.setSelection(activity.listView.getCount() - 1);
                }

                break;
            case 1002: // 显示语音上传进度
                if (activity.progressBar != null) {
                    if (activity.progressBar.getVisibility() == View.GONE) {
                        activity.progressBar.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 1004: // 隐藏语音上传进度
                if (activity.progressBar != null) {
                    activity.progressBar.setVisibility(View.GONE);
                }
                break;

            // 1001 and 1003 currently do the same thing: clear the input and close the keyboard.
            case 1001:
                activity.resetInput();
                activity.hideSoftInput(activity.inputEdit);
                break;

            case 1003:
                activity.resetInput();
                activity.hideSoftInput(activity.inputEdit);
                break;

            // Shows the banner of the patient whose avatar was tapped. The log lines bracket the
            // setup so its duration shows in debug output.
            case 1007:
                DebugLogCat.LogDbg("ChatListActivity", "Init View Pager start");
                activity.showPatientBanner(activity.groupPatient);
                DebugLogCat.LogDbg("ChatListActivity", "Init View Pager end");
                break;
        }
    }

}
