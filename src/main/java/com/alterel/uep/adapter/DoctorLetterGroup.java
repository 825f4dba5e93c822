package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;

import java.util.ArrayList;
import java.util.List;

/**
 * One section: letter is the header text, and doctors is emptied and refilled on each setData.
 */
class DoctorLetterGroup {
    final InvitateFriendAdapter adapter;
    public String letter;
    public List<Api_DOCTOR_User> doctors;

    public DoctorLetterGroup(InvitateFriendAdapter adapter, String letter) {
        this.adapter = adapter;
        this.letter = letter;
        this.doctors = new ArrayList<Api_DOCTOR_User>();
    }
}
