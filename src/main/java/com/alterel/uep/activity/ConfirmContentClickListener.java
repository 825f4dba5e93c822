/*
 * Returns the edited text to the calling screen. Empty text or text over 200 characters is refused
 * with a toast; otherwise the text goes back as the "content" extra with RESULT_OK.
 */
package com.alterel.uep.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.alterel.uep.util.CommonUtils;

class ConfirmContentClickListener implements View.OnClickListener {
    final CommonEditActivity activity;

    ConfirmContentClickListener(CommonEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String content = activity.editText.getText().toString();
        if (CommonUtils.isEmpty(content)) {
            activity.showToast("请添加内容");
            return;
        }
        // The limit is inclusive: exactly 200 characters passes and 201 is refused. The length
        // counts the untrimmed text, spaces included.
        if (content.length() > 200) {
            activity.showToast("添加内容不能超过200个字");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra("content",content);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();

    }
}
