/*
 * Callable that asks ApiRepository for the follow-up invitation status of one id and returns the
 * response as the result of a bolts Task, for a continuation to read.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_NumberResp;

import java.util.concurrent.Callable;

class FetchNumberTask implements Callable {
    final ChatAdapter owner;
    final long id;

    FetchNumberTask(ChatAdapter owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    @Override
    public Api_NumberResp call() {
        Api_NumberResp resp = ApiRepository
                .getInstance()
                .getFollowUpInvitedStatus(this.id);
        return resp;
    }
}
