/*
 * Job that loadHeaderIcon runs for a cell whose avatar file is not cached: it asks SessionManager
 * to force an icon update for the session id, then marks the icon view.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.image.RoundImageView;

import java.util.concurrent.Callable;

class MarkIconLoadedTask implements Callable {
    final SessionExpandableAdapter adapter;
    final SessionInfo session;
    final RoundImageView icon;

    MarkIconLoadedTask(SessionExpandableAdapter adapter, SessionInfo session, RoundImageView icon) {
        this.adapter = adapter;
        this.session = session;
        this.icon = icon;
    }

    public Object call() {
        return loadIcon();
    }

    public Void loadIcon() {
        SessionManager.getInstance().forceUpdateIcon(session.id, 1);
        // Tag "3" makes loadHeaderIcon skip this view and getChildView show the default user icon.
        icon.setTag("3");
        return null;
    }
}
