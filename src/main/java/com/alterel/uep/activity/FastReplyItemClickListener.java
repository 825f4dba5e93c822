/*
 * Picks a quick reply: a tap on a row returns that reply's text to the screen that opened the
 * list.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class FastReplyItemClickListener
        implements AdapterView.OnItemClickListener {
    final FastReplyActivity activity;

    FastReplyItemClickListener(FastReplyActivity activity) {
        this.activity = activity;
    }

    /**
     * Hands the tapped reply back to the chat as "content".
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent();
        intent.putExtra("content", activity.fileList.get(position).description);
        // The result is set before finish so it reaches the caller when this screen closes.
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }
}
