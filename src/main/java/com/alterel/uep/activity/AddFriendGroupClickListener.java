/*
 * Group-click handler for the add-friend expandable list that consumes every group click.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.ExpandableListView;

class AddFriendGroupClickListener implements ExpandableListView.OnGroupClickListener {

   final AddFriendListActivity activity;
   AddFriendGroupClickListener(AddFriendListActivity activity) {
      super();
      this.activity = activity;
   }

   @Override
   public boolean onGroupClick(ExpandableListView parent, View view,
	         int groupPosition, long id) {
      // Returning true marks the click as handled, so the list does not expand or collapse the
      // group on tap.
      return true;
   }
   
}
