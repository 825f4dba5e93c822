/*
 * Opens DoctorDetailActivity for a doctor id on tap, and adds actionType "self" when that id
 * equals the id of the doctor entity held by MainApplication.
 */
package com.alterel.uep.adapter;

import android.content.Intent;
import android.view.View;

import com.alterel.uep.activity.DoctorDetailActivity;
import com.alterel.uep.util.MainApplication;

class DoctorDetailClickListener3 implements View.OnClickListener {
    final ChatAdapter owner;
    final long doctorId;

    DoctorDetailClickListener3(ChatAdapter owner, long doctorId) {
        this.owner = owner;
        this.doctorId = doctorId;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(owner.activity,
                DoctorDetailActivity.class);
        intent.putExtra("id", doctorId);
        // The null check comes first, so when no doctor entity is held the extra is left out
        // instead of failing. For example, doctorId 42 with dbEntity.id 42 adds "self", and 43
        // does not.
        if (MainApplication.getInstance()
                .getDoctorEntity() != null
                && doctorId == MainApplication.getInstance()
                .getDoctorEntity().dbEntity.id) {
            intent.putExtra("actionType", "self");
        }
        this.owner.activity.startActivity(intent);
    }
}
