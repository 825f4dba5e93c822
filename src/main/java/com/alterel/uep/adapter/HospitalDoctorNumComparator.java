/*
 * Orders hospitals by doctorNum, largest first, by comparing e2 with e1. For example, counts 3, 10
 * and 7 sort to 10, 7 and 3. HospitalAdapter.setHospitals sorts with this comparator.
 */
package com.alterel.uep.adapter;

import com.alterel.uep.client.api.resp.Api_COMMON_HospitalEntity;

import java.util.Comparator;

class HospitalDoctorNumComparator implements Comparator {
    final HospitalAdapter adapter;

    HospitalDoctorNumComparator(HospitalAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        return this.compareDoctorNum((Api_COMMON_HospitalEntity) lhs, (Api_COMMON_HospitalEntity) rhs);
    }

    public int compareDoctorNum(Api_COMMON_HospitalEntity e1, Api_COMMON_HospitalEntity e2) {
        return ((Integer) e2.doctorNum).compareTo((Integer) e1.doctorNum);
    }
}
