/*
 * Binds a message sender's avatar once a doctor lookup finishes, as a bolts Continuation over the
 * looked-up doctor. It first checks that the row still shows the same message, then picks one of
 * several ways to fill the header: the adapter's user callback when no doctor is found, a cached
 * bitmap, a generated drawable with a short name, or a deferred image key with a default
 * placeholder.
 */
package com.alterel.uep.adapter;

import android.graphics.Bitmap;

import bolts.Continuation;
import bolts.Task;

import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;
import com.alterel.uep.doctor.R;
import com.alterel.uep.image.BitmapCache;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.CommonUtils;

/**
 * Continuation that binds the sender's name/avatar to the message view holder
 * once the doctor lookup has completed, while the row still shows this message.
 */
class DoctorAvatarLoader implements Continuation<Api_DOCTOR_DoctorEntity, Object> {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;
    final MessageViewHolder holder;

    DoctorAvatarLoader(ChatAdapter presenter, Api_SESSION_SessionMessage message, MessageViewHolder holder) {
        this.presenter = presenter;
        this.message = message;
        this.holder = holder;
    }

    @Override
    public Object then(Task<Api_DOCTOR_DoctorEntity> task) {
        // The tag is compared by reference: if the row has been rebound to another message since
        // the lookup began, the result is dropped so it cannot overwrite the newer row.
        if (holder.headerName.getTag() != message) return null;
        Api_DOCTOR_DoctorEntity doctor = task.getResult();

        // With no doctor found, binding falls to the adapter's onUserBind callback, and nothing is
        // drawn when that callback is unset.
        if (doctor == null) {
            if (presenter.listener != null) {
                // Doctor not found — fall back to generic user binding
                presenter.listener.onUserBind(message.fromUserId, holder.headerIcon, holder.headerName, holder.nickname);
            }
        } else {
            // Doctor info loaded — try cached bitmap first
            Bitmap cachedBitmap = BitmapCache.getInstance().getBitmap(doctor.headerImageUrl + "@200w_1l_2o");

            // The cache is keyed by the image URL plus the fixed suffix, the same key later given
            // to setImageKey.
            if (cachedBitmap != null) {
                holder.headerIcon.setImageBitmap(cachedBitmap);
            } else if (CommonUtils.isEmpty(doctor.headerImageUrl)) {
                // Without an avatar URL, the icon comes from a drawable chosen by the sender's
                // user id and the header text shows the last two characters of the doctor's name.
                holder.headerIcon.setImageResource(CacheDateUtils.getHeadDrawable(message.fromUserId));
                holder.headerName.setText(CacheDateUtils.lastTwoChars(doctor.dbEntity.name));
            } else {
                // The placeholder is set before the key so the default icon is in place while the
                // image for that key is loaded.
                holder.headerIcon.setDefaultResourceId(R.drawable.usericon);
                holder.headerIcon.setImageKey(doctor.headerImageUrl + "@200w_1l_2o");
            }
        }
        return null;
    }
}
