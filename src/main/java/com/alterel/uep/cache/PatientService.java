/*
 * Serves patient data from three sources: an in-memory map of detail entities keyed by user id,
 * the patient list held by LocalDataStore, and server requests inherited from RequestExecutor.
 * Detail lookups check the map first. They then either block on a request (getPatient,
 * fetchPatient) or answer from the local list and hand the full request to the application's
 * thread pool (loadPatient). syncAllPatients fills the local list page by page, and the other
 * getters read it.
 */
package com.alterel.uep.cache;

import com.alterel.uep.client.ServerResponse;
import com.alterel.uep.client.api.request.Doctor_GetPatientDetails;
import com.alterel.uep.client.api.request.Doctor_GetPatientsByTime;
import com.alterel.uep.client.api.request.Doctor_GetReservationList;
import com.alterel.uep.client.api.request.Timeline_GetTimeline;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity_ArrayResp;
import com.alterel.uep.client.api.resp.Api_DOCTOR_PatientBasicEntity;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.CacheDateUtils;
import com.alterel.uep.util.FileNameUtil;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.RecordInfo;

import java.io.File;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class PatientService extends RequestExecutor {
    private static PatientService instance;

    public static PatientService getInstance(){
        if(instance == null){
            instance = new PatientService();
        }

        return instance;
    }

    /**
     * Synchronized map, written from the caller's thread and from pool tasks alike; entries stay
     * until clearCache is called.
     */
    Map<Long,Api_DOCTOR_PatientBasicEntity> patientCache = Collections.synchronizedMap(new HashMap<Long,Api_DOCTOR_PatientBasicEntity>());

    public static String logTag="PatientService";

    /**
     * Empties only the detail map; the patient list in LocalDataStore is left as it is.
     */
    public void clearCache(){
        patientCache.clear();
    }

    /**
     * Returns the mapped entity when present. Otherwise it sends a cached details request on the
     * calling thread and maps the response. It yields null when the request fails, and a later
     * call tries again.
     */
    public Api_DOCTOR_PatientBasicEntity getPatient(long userId){
        Api_DOCTOR_PatientBasicEntity v = null;
        if(patientCache.get(userId)!=null){
            v = patientCache.get(userId);
        }
        else{
            Doctor_GetPatientDetails doctor_getPatientDetails = new Doctor_GetPatientDetails(userId);
            ServerResponse serverResponse = sendCachedRequest(doctor_getPatientDetails);

            // Only a non-null response with return code 0 is stored, so a failed request never
            // puts an entry in the map.
            if(serverResponse!=null && serverResponse.getReturnCode()==0){
                patientCache.put(userId, doctor_getPatientDetails.getResponse());
            }

            v = patientCache.get(userId);
        }

        return v;
    }

    /**
     * These four getters read LocalDataStore only and send no request, so they show server changes
     * only after syncAllPatients has saved them.
     */
    public Api_DOCTOR_MyPatientEntity_ArrayResp getMyPatients(){
        return LocalDataStore.getInstance().getPatients();
    }

    public Api_DOCTOR_MyPatientEntity_ArrayResp getPatientsPage(int type){
        return LocalDataStore.getInstance().getPatientsByType(type);
    }

    public Api_DOCTOR_MyPatientEntity_ArrayResp getPatientsSince(int timeStamp){
        return LocalDataStore.getInstance().getRecentPatients(timeStamp);
    }

    public Api_DOCTOR_MyPatientEntity getMyPatient(long userId){
        return LocalDataStore.getInstance().getPatient(userId);
    }

    //将其它接口的病人请求转换成一个可用数据
    public Api_DOCTOR_PatientBasicEntity toBasicPatient(long userId){
        // Copies id, name, head image, cancer and birthday from the local list entry; returns null
        // when the user is not in that list.
        Api_DOCTOR_MyPatientEntity patient = getMyPatient(userId);
        Api_DOCTOR_PatientBasicEntity u = null;
        if (patient != null) {
            u = new Api_DOCTOR_PatientBasicEntity();
            u.id = patient.userId;
            u.name = patient.name;
            u.headImg = patient.headImage;
            u.cancer = patient.cancer;
            u.birthday = patient.birthday;
        }

        return u;
    }

    /**
     * Synchronized, so two syncs on the shared instance never overlap. It requests pages of 200
     * and loops while a full page comes back: pages of 200, 200 and 37 mean three requests and a
     * total of 437.
     */
    public synchronized void syncAllPatients(){
        int resultSize = 200;
        int totalNum = 0;
        try {
            while (resultSize == 200) {
                // Read again on each pass, so every request is built from what the previous
                // savePatients left in the store.
                long updateTime = LocalDataStore.getInstance().getPatientsUpdateTime();
                Doctor_GetPatientsByTime doctor_getPationts = new Doctor_GetPatientsByTime(updateTime);
                doctor_getPationts.setPageSize(200);
                sendRequest(doctor_getPationts);

                if(doctor_getPationts.getResponse()!=null && (doctor_getPationts.getResponse()).value!=null){
                    resultSize = (doctor_getPationts.getResponse()).value.size();

                    DebugLogCat.LogDbg(logTag, "******Doctor Patients Result Size="+resultSize);

                    LocalDataStore.getInstance().savePatients(doctor_getPationts.getResponse());
                }
                else{
                    // A null response or null value list counts as an empty page and ends the
                    // loop.
                    resultSize = 0;
                }

                totalNum += resultSize;
            }

            if (totalNum > 0) {
                LocalDataStore.getInstance().reloadPatients();
            }
        }catch (Exception ex){

        }
    }

    /**
     * True only when the user is in the local list with status 0; a user absent from it counts as
     * not active.
     */
    public boolean isActivePatient(long userId){
        PatientService patientService = PatientService.getInstance();
        Api_DOCTOR_MyPatientEntity patient = patientService.getMyPatient(userId);

        if(patient!=null && patient.status==0){
            return true;
        }
        else{
            return false;
        }
    }

    /**
     * A mapped entity goes straight to the listener with no request. Otherwise a local list entry,
     * if any, is stored in the map and passed to the listener at once. A PatientDetailsLoader is
     * submitted either way, so the listener may first see the reduced entity.
     */
    public void loadPatient(long patientId, final PatientDetailsListener listener){
        if(patientCache.get(patientId)!=null){
            if(listener!=null)
                listener.onPatientLoaded(patientCache.get(patientId));
        }else{
            //先从缓存拿
            Api_DOCTOR_PatientBasicEntity basicPatient = toBasicPatient(patientId);
            if(basicPatient!=null) {
                // From here on getPatient and fetchPatient return this reduced entity from the map
                // instead of sending a request.
                patientCache.put(patientId, basicPatient);
                String imageName = FileNameUtil.toCacheName(basicPatient.headImg + "@200w_1l_2o");
                String filePath = CacheDateUtils.getImageDir() + "/" + imageName;
                File file = new File(filePath);
                // The download is queued only when the cache file, named from headImg with a fixed
                // suffix appended, is missing from the image directory.
                if (!file.exists()) {
                    MainApplication.getInstance().fixedThreadPool.execute(new HeadImageDownloadTask(this,basicPatient));
                }

                if (listener != null)
                    listener.onPatientLoaded(patientCache.get(patientId));
            }

            MainApplication.getInstance().fixedThreadPool.submit(new PatientDetailsLoader(this, patientId, listener));
        }
    }

    /**
     * Like getPatient, but uses sendRequest and stores any non-null response without checking a
     * return code.
     */
    public Api_DOCTOR_PatientBasicEntity fetchPatient(long patientId){
        if(patientCache.get(patientId)!=null){
            return patientCache.get(patientId);
        }else{
            Doctor_GetPatientDetails doctor_getPatientDetails = new Doctor_GetPatientDetails(patientId);
            sendRequest(doctor_getPatientDetails);

            if(doctor_getPatientDetails.getResponse()!=null)
                patientCache.put(patientId, doctor_getPatientDetails.getResponse());

            return patientCache.get(patientId);
        }
    }

    /**
     * Uses getLength of each stored record as a time, and a missing record counts as 0. Local 100
     * and remote 150 give true; a missing remote record gives 0 and so false.
     */
    public boolean hasNewPatients(){
        long localTime = 0;
        long serverTime = 0;
        RecordInfo info1 = LocalDataStore.getInstance().getParam("new_patient_itme", "new_patient_itme");
        RecordInfo info2 = LocalDataStore.getInstance().getParam("new_patient_itme_remote", "new_patient_itme");

        if(info1!=null){
            localTime = info1.getLength();
        }

        if(info2!=null){
            serverTime = info2.getLength();
        }

        return serverTime>localTime;
    }

    public void loadReservations(){
        Doctor_GetReservationList doctor_getReservationList = new Doctor_GetReservationList();
        requestContentAsync(doctor_getReservationList, new NewPatientListCallback(this));
    }

    /**
     * The timeline id is sent as the request's template id, and the result goes to
     * TimelineCallback together with the listener.
     */
    public void loadTimeline(Long patientId, long timelineId, final TimelineListener listener){
        Timeline_GetTimeline timeline = new Timeline_GetTimeline(patientId);
        timeline.setTemplateId(timelineId);

        requestCacheAsync(timeline, new TimelineCallback(this,listener));
    }
}
