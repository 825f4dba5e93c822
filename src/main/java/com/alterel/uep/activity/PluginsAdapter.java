/*
 * List adapter for the plugins screen that shows the plugins not yet added, each with icon and
 * name, plus an add marker on the selected row. setPlugs filters incoming plugins against the
 * owner's addedPluginIds; the item listeners read the list by position, change selectedPlugId and
 * call notifyDataSetChanged so getView redraws the marker.
 */
package com.alterel.uep.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_DOCTOR_PlugEntity;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.DelayedImageView;

import java.util.ArrayList;
import java.util.List;

class PluginsAdapter extends BaseAdapter {

   final PluginsActivity owner;
   /**
    * 0 stands for no selection, the state the tap listener resets to.
    */
   long selectedPlugId = 0;

   public PluginsAdapter(PluginsActivity owner, Activity activity) {
      this.owner = owner;
      this.activity = activity;
   }


   /**
    * setPlugs clears and refills this list in place rather than replacing it.
    */
   List<Api_DOCTOR_PlugEntity> plugs = new ArrayList<Api_DOCTOR_PlugEntity>();

   public void setPlugs(List<Api_DOCTOR_PlugEntity> plugs) {
      // A null argument leaves the current list and display unchanged.
      if (plugs != null) {
         this.plugs.clear();
         for (Api_DOCTOR_PlugEntity e : plugs) {
            // Example: with addedPluginIds holding key 5, an incoming plugin with plugId 5 is
            // skipped and the rest keep their order.
            if (!owner.addedPluginIds.containsKey(e.plugId))
               this.plugs.add(e);
         }
         notifyDataSetChanged();
      }
   }

   public List<Api_DOCTOR_PlugEntity> getPlugs() {
      return plugs == null ? null : plugs;
   }

   public void setSelectedPlugId(long plugId) {
      this.selectedPlugId = plugId;
   }

   public long getSelectedPlugId() {
      return this.selectedPlugId;
   }

   /**
    * Supplies the layout inflater for new rows in getView.
    */
   Activity activity;

   @Override
   public int getCount() {
      return plugs == null ? 0 : plugs.size();
   }

   @Override
   public Object getItem(int arg0) {
      return null;
   }

   @Override
   public long getItemId(int pos) {
      // The row position doubles as its id, so an id names a row slot rather than a plugin.
      return pos;
   }

   @SuppressLint("ResourceAsColor")
   @Override
   public View getView(int position, View convertView, ViewGroup parent) {
      // Recycled rows are reused, so every visual state below is set on both branches.
      if (convertView == null) {
         LayoutInflater inflater = activity.getLayoutInflater();
         convertView = inflater.inflate(R.layout.row_plugins_item, null);
      }
      Api_DOCTOR_PlugEntity plg = plugs.get(position);

      ImageView imageView = (ImageView) convertView.findViewById(R.id.option_icon);
      if (plg.plugId == selectedPlugId) {
         imageView.setVisibility(View.VISIBLE);
         imageView.setImageResource(R.drawable.plugin_add_icon);
      } else {
         // Hidden explicitly because a recycled row may still show the marker from an earlier
         // position.
         imageView.setVisibility(View.GONE);
      }

      DelayedImageView img = (DelayedImageView) convertView.findViewById(R.id.item_icon);
      img.loadLocalImage(plg.icon);

      TextView txt = (TextView) convertView.findViewById(R.id.item_text);
      txt.setText(plg.plugName);
      return convertView;
   }

}
