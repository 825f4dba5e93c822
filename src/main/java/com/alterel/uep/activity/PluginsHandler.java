/*
 * Message handler tied to PluginsActivity that passes each message on to the base Handler.
 */
package com.alterel.uep.activity;

import android.os.Handler;
import android.os.Message;

class PluginsHandler extends Handler {
   final PluginsActivity activity;

   PluginsHandler(PluginsActivity outer) {
      this.activity = outer;
   }

   @Override
   public void handleMessage(Message msg) {
      super.handleMessage(msg);
      switch (msg.what) {
      }
   }

}
