/*
 * Reacts to the side letter bar by showing the chosen letter in the tip view, or clearing and
 * hiding it when the choice ends. It also scrolls the list to the first group whose string form
 * equals that letter.
 */
package com.alterel.uep.patient;

import android.view.View;

import com.alterel.uep.view.LetterChangeListener;

class SlideLetterListener implements LetterChangeListener {
    SlideLetterListener(FriendFragment friendFragment) {
        this.fragment = friendFragment;
    }

    final FriendFragment fragment;
    @Override
    public void onLetterChanged(boolean chooseStatus, String s) {
        if (chooseStatus == false) {
            fragment.slideTips.setText("");
            fragment.slideTips.setVisibility(View.GONE);
        } else {
            if (fragment.slideTips.getVisibility() == View.GONE) {
                fragment.slideTips.setVisibility(View.VISIBLE);
            }
            fragment.slideTips.setText(s);
        }
        if (fragment.adapter != null) {
            for (int i = 0; i < fragment.adapter.groups.size(); i++) {
                // Concatenating with "" turns the group object into its string form, so a group
                // "B" matches an s of "B".
                if (s.equals(fragment.adapter.getGroup(i) + "")) {
                    fragment.listView.setSelectedGroup(i);
                    break;
                }
            }
        }
    }
}
