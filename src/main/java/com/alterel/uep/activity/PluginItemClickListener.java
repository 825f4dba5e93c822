/*
 * Tap handler for the plugins list that works with the long-press selection: tapping the selected
 * plugin again requests Doctor_AddPlug for it, tapping any other row clears the selection, and
 * taps do nothing while no plugin is selected.
 */
package com.alterel.uep.activity;

import android.view.View;
import android.widget.AdapterView;

import com.alterel.uep.client.api.request.Doctor_AddPlug;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;

class PluginItemClickListener implements AdapterView.OnItemClickListener {

    final PluginsActivity activity;

    PluginItemClickListener(PluginsActivity outer) {
        this.activity = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Api_DOCTOR_PlugEntity plg = activity.pluginAdapter.getPlugs().get(position);
        // A selected id of 0 means no selection, so a plain tap without an earlier long press is
        // ignored.
        if (activity.pluginAdapter.getSelectedPlugId() != 0) {
            if (activity.pluginAdapter.getSelectedPlugId() == plg.plugId) {
                activity.showProgressDlg();
                // The plug id is sent as a decimal string, so 17 becomes "17"; the progress dialog
                // is shown before the request.
                activity.getContent(Doctor_AddPlug.class.getName(), plg.plugId + "");
            } else {
                // Resetting to 0 and refreshing hides the add icon on the row that was selected.
                activity.pluginAdapter.setSelectedPlugId(0l);
                activity.pluginAdapter.notifyDataSetChanged();
            }
        }
    }

}
