/*
 * Handles the delete item of a quick reply's swipe menu by starting a file-delete request for that
 * reply.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.File_DeleteFile;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItemClickListener;

class FastReplyMenuItemClickListener
        implements SwipeMenuItemClickListener {
    final FastReplyActivity activity;

    FastReplyMenuItemClickListener(FastReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Deletes the swiped reply by its file id, with a progress dialog while it runs.
     */
    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.showProgressDlg();
        // The menu index is not checked because the creator adds only one item. The id is sent as
        // a decimal string, so 42 becomes "42".
        activity.getContent(File_DeleteFile.class.getName(), "" + activity.fileList.get(position).id);
    }
}
