/*
 * Click handler that empties the add-friend screen's search box by setting its text to an empty
 * string.
 */
package com.alterel.uep.activity;

import android.view.View;

class AddFriendClearListener implements View.OnClickListener {

	final AddFriendListActivity activity;
	AddFriendClearListener(AddFriendListActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public void onClick(View v) {
      activity.searchEdit.setText("");
   }
}
