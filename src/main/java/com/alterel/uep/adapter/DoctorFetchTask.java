/*
 * Looks up doctor information for a message's sender as a Callable, so the lookup can run as a
 * bolts Task; its result type is what DoctorAvatarLoader reads from the finished task.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_SESSION_SessionMessage;

import java.util.concurrent.Callable;

/**
 * Background task that fetches doctor info for the given sender user ID.
 */
class DoctorFetchTask implements Callable<Api_DOCTOR_DoctorEntity> {
    final ChatAdapter presenter;
    final Api_SESSION_SessionMessage message;

    DoctorFetchTask(ChatAdapter presenter, Api_SESSION_SessionMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public Api_DOCTOR_DoctorEntity call() {
        return loadDoctor();
    }

    public Api_DOCTOR_DoctorEntity loadDoctor() {
        // Queries only DoctorService's cached doctor info for the sender's user id; a null return
        // leads DoctorAvatarLoader to its fallback binding.
        return DoctorService.getInstance().getCachedDoctorInfo(message.fromUserId);
    }
}
