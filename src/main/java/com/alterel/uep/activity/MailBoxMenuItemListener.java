/*
 * On a swipe-menu tap, shows a progress dialog and starts the delete-message request with the row
 * position as a string, so row 3 is sent as "3". The menu item index is not read, since the menu
 * holds only a delete item.
 */
package com.alterel.uep.activity;

import com.alterel.uep.client.api.request.Msg_DeleteMessage;
import com.alterel.uep.view.swipemenulistview.SwipeMenu;
import com.alterel.uep.view.swipemenulistview.SwipeMenuItemClickListener;

class MailBoxMenuItemListener
        implements SwipeMenuItemClickListener {
    final MailBoxActivity activity;

    MailBoxMenuItemListener(MailBoxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMenuItemClick(int position, SwipeMenu menu, int index) {
        activity.showProgressDlg();
        activity.getContent(Msg_DeleteMessage.class.getName(), "" + position);
    }
}
