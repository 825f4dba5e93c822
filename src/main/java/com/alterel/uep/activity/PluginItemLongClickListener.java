/*
 * Long-press handler that marks a plugin as selected in the shared adapter so its row shows the
 * add icon, which a following tap confirms.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;

class PluginItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final PluginsActivity activity;

    PluginItemLongClickListener(PluginsActivity outer) {
        this.activity = outer;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        Api_DOCTOR_PlugEntity plg = activity.pluginAdapter.getPlugs().get(position);
        // Rows with plugId -1 can never be selected.
        if (plg.plugId != -1) {
            activity.pluginAdapter.setSelectedPlugId(plg.plugId);
            activity.pluginAdapter.notifyDataSetChanged();
        }
        // Returning true consumes the long press, so no ordinary item click fires for the same
        // gesture.
        return true;
    }

}
