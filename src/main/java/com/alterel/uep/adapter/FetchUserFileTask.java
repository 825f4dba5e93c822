/*
 * Callable that fetches the user file for the visitId held by its PatientTeachClickListener. That
 * listener runs it on the background executor, and PatientTeachCallback reads the result on the UI
 * thread.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.client.api.resp.Api_FILE_UserFileEntity;

import java.util.concurrent.Callable;

class FetchUserFileTask implements Callable {
    final PatientTeachClickListener owner;

    FetchUserFileTask(PatientTeachClickListener owner) {
        this.owner = owner;
    }

    @Override
    public Api_FILE_UserFileEntity call() {
        Api_FILE_UserFileEntity entity = ApiRepository
                .getInstance().getUserFile(
                        this.owner.visitId);
        return entity;
    }
}
