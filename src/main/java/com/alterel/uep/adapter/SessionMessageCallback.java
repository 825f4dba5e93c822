package com.alterel.uep.adapter;

import android.view.View;
import android.widget.TextView;

import com.alterel.uep.client.api.resp.Api_ORDER_OrderEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.image.RoundImageView;

/**
 * Callback interface for handling user interactions with chat messages.
 */
public interface SessionMessageCallback {

    void onIdSelected(long id);

    /** Bind user information to the given avatar and text views. */
    void onUserBind(long userId, RoundImageView headImage, TextView descText, TextView timeText);

    void onOrderClick(Api_ORDER_OrderEntity order);

    void onMessageClick(Api_SESSION_SessionMessage message);

    /** Called to play a voice message, animating the given view. */
    void onVoiceClick(Api_SESSION_SessionMessage message, int resendId, View view);

    /**
     * Called on a click on a sender's avatar.
     */
    void onUserClick(long userId);

    void onOrderLongClick(Api_ORDER_OrderEntity order);

    /** Called when a message is long-pressed. */
    void onMessageLongClick(Api_SESSION_SessionMessage message);

    /**
     * Also called for a tap on an image message in select mode.
     */
    void onMessageRetry(Api_SESSION_SessionMessage message);
}
