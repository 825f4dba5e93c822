/*
 * Starts CommonEditActivity with the quick-reply title so the doctor can write a new reply.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.doctor.R;

class FastReplyAddListener
        implements View.OnClickListener {
    final FastReplyActivity activity;

    FastReplyAddListener(FastReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens the text editor; its "content" comes back to onActivityResult under R.string.fast_reply.
     */
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(activity, CommonEditActivity.class);
        intent.putExtra("title", activity.getString(R.string.fast_reply));
        // The string resource id doubles as the request code, so the result handler must match on
        // that same id.
        activity.startActivityForResult(intent, R.string.fast_reply);
    }
}
