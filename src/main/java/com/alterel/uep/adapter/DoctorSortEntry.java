/*
 * Pairs a doctor with a sort key computed once, by PinyinUtil.getPinyinInitial, from the
 * lower-cased real name; InvitateFriendAdapter sorts and buckets doctors by this key.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_DOCTOR_User;
import com.alterel.uep.util.PinyinUtil;

class DoctorSortEntry {
    final InvitateFriendAdapter adapter;
    public Api_DOCTOR_User doctor;
    public int sortKey;

    public DoctorSortEntry(InvitateFriendAdapter adapter, Api_DOCTOR_User doctor) {
        this.adapter = adapter;
        this.doctor = doctor;
        this.sortKey = PinyinUtil.getPinyinInitial(this.doctor.realName.toLowerCase());
    }
}
