/*
 * Returns the tapped entry of SelectListEntityActivity.paramResp to the caller. Its value and id
 * go into an intent as the extras "value" and "id", which is sent back with result code 10001
 * before the activity finishes.
 */
package com.alterel.uep.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class EntityItemClickListener implements AdapterView.OnItemClickListener {
    final SelectListEntityActivity activity;

    EntityItemClickListener(SelectListEntityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Before a list has loaded, the tap is ignored and the activity stays open.
        if (activity.paramResp != null && activity.paramResp.value != null) {
            String result = activity.paramResp.value.get(arg2).value;
            Log.d("SJQ", "name:" + activity.paramResp.value.get(arg2).value+"  id:"+activity.paramResp.value.get(arg2).id);
            Intent intent = new Intent();
            intent.putExtra("value", activity.paramResp.value.get(arg2).value);
            intent.putExtra("id", activity.paramResp.value.get(arg2).id);
            activity.setResult(10001, intent);
            activity.finish();
        }
    }
}
