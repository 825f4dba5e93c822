/*
 * Loads one page of chat messages off the main thread and shows it on the chat list when done. The
 * background step pages backward from the adapter's smallest message id, reading first from
 * LocalDataStore and then from SessionManager. The post step clears the refresh and progress
 * indicators. For a non-empty page, it adds the messages to the adapter and moves the list
 * position.
 */
package com.alterel.uep.activity;

import android.os.AsyncTask;

import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.data.LocalDataStore;

import java.util.List;

class LoadMessagesTask extends AsyncTask<Void, Void, List<Api_SESSION_SessionMessage>> {
    final ChatListActivity activity;

    LoadMessagesTask(ChatListActivity activity) {
        this.activity = activity;
    }

    @Override
    protected List<Api_SESSION_SessionMessage> doInBackground(Void... params) {
        return loadMessages(params);
    }

    @Override
    protected void onPostExecute(List<Api_SESSION_SessionMessage> messages) {
        showMessages(messages);
    }

    protected List<Api_SESSION_SessionMessage> loadMessages(Void... params) {
        // The adapter's smallest message id is the paging cursor, so each load continues from the
        // oldest message already held.
        List<Api_SESSION_SessionMessage> messages = LocalDataStore.getInstance().getChatMessages(activity.sessionId, activity.messageAdapter.getMinMessageId(), activity.pageLimit, -1);
        // When the local store has nothing, fall back to the session manager. A list with no messages yet (smallest id 0) first
        // triggers a session sync.
        if (messages == null || messages.size() <= 0) {
            if (activity.messageAdapter.getMinMessageId() == 0) {
                com.alterel.uep.cache.SessionManager.getInstance().syncSessions();
            }
            messages = com.alterel.uep.cache.SessionManager.getInstance().getTalks(activity.sessionId, activity.messageAdapter.getMinMessageId());
        }
        return messages;
    }

    protected void showMessages(List<Api_SESSION_SessionMessage> messages) {
        super.onPostExecute(messages);
        // The refresh indicator and progress dialog are cleared even for a null or empty page, so
        // neither stays up after a failed or empty load.
        activity.listView.stopRefresh();
        activity.removeProgressDlg();
        if (messages != null && messages.size() > 0) {
            activity.messageAdapter.addMessages(messages);
            activity.messageAdapter.notifyDataSetChanged();
            int selectIndex = activity.listView.getFirstVisiblePosition();
            // When three or fewer rows lie below the last visible one, the list jumps to a fixed
            // position. Otherwise it shifts by the page size plus one, so the rows seen before
            // stay in view. For example, first visible row 4 with 20 new messages selects row 25.
            if (activity.listView.getCount() - activity.listView.getLastVisiblePosition() <= 3) {
                activity.listView.setSelection(130);
            } else {
                activity.listView.setSelection(selectIndex + messages.size() + 1);
            }
        }
    }
}
