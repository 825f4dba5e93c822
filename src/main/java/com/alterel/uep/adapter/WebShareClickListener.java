/*
 * Opens WebViewActivity on tap with the title and URL fixed at construction and actionType set to
 * "share", starting it from the owning ChatAdapter's activity.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.WebViewActivity;

class WebShareClickListener implements View.OnClickListener {
    final ChatAdapter owner;
    final String title;
    final String url;

    WebShareClickListener(ChatAdapter owner, String title, String url) {
        this.owner = owner;
        this.title = title;
        this.url = url;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                WebViewActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("actionType", "share");
        owner.activity.startActivity(intent);
    }
}
