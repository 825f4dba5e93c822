package com.alterel.uep.util;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.PowerManager;

import com.alibaba.sdk.android.oss.OssClient;
import com.alterel.uep.activity.LoginActivity;
import com.alterel.uep.analytics.AnalyticsManager;
import com.alterel.uep.analytics.UmengAnalyticsTracker;
import com.alterel.uep.client.ApiContext;
import com.alterel.uep.client.BaseRequest;
import com.alterel.uep.client.api.request.Doctor_GetDoctorInfo;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DoctorInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_DrInfoEntity;
import com.alterel.uep.client.api.resp.Api_DOCTOR_MyPatientEntity;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.service.UEPService;
import com.alterel.uep.util.crypto.HttpRequestUtil;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import bolts.Task;
import httpdns.HttpDns;

/**
 * The application object: process-wide state (the signed-in doctor, the open activities, the
 * OSS, WeChat and HTTP DNS clients, the thread pools) and the start-up work: device info for the
 * request headers, analytics, the OSS key load and the background UEPService.
 */
public class MainApplication extends Application {
    /**
     * Null until onCreate runs.
     */
    private static MainApplication instance;

    public static HttpDns httpDns;
    /** Last time a network-error toast was shown (TaskCompletionRunnable). */
    public static long sessionStart;
    public static Api_DOCTOR_DrInfoEntity drInfo;
    public static Api_DOCTOR_MyPatientEntity currentUser;

    public Api_DOCTOR_DoctorEntity doctorEntity;
    public OssClient oss;
    public IWXAPI wxApi;
    public final ExecutorService fixedThreadPool = Executors.newFixedThreadPool(5);
    public final Executor singleThreadExecutor = Executors.newSingleThreadExecutor();
    public final ScheduledExecutorService scheduledExecutor = Executors.newScheduledThreadPool(2);
    private final List<Activity> activities = new ArrayList<Activity>();

    public static MainApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must come first: SharedDataStore.getInstance builds the store from getContext, which
        // would still be null.
        instance = this;
        SharedDataStore store = SharedDataStore.getInstance();
        // Stored as text, like every value in the store.
        store.putValue("szSDKVersion", Build.VERSION.SDK_INT);
        store.putValue("szVersion", CacheDateUtils.getAppVersionName());
        store.putValue("szPhoneType", Build.MODEL);
        httpDns = new HttpDns();
        wxApi = WXAPIFactory.createWXAPI(this, AppConfig.appId);
        AnalyticsManager.getInstance().setTracker(new UmengAnalyticsTracker());
        AnalyticsManager.getInstance().init(this, AppConfig.appId, "android");
        // The OSS keys come from the server; the client is built once they are in, or without them.
        Task.callInBackground(new SuccessCallback(this)).continueWith(new ErrorCallback(this));
        startService(new Intent(this, UEPService.class));
    }

    public void initOss() {
        // Each call builds a new client and replaces the previous one.
        oss = new OssClient(new File(getFilesDir(), "oss"));
    }

    // ---- the signed-in doctor ----

    /** The signed-in doctor's profile, read from the response cache the first time. */
    public Api_DOCTOR_DoctorEntity getDoctorEntity() {
        // A failed fetch leaves this null, so the next call fetches again.
        if (doctorEntity == null) {
            fetchDoctorInfo();
        }
        return doctorEntity;
    }

    public Api_DOCTOR_DoctorEntity getDoctor() {
        return getDoctorEntity();
    }

    /**
     * Fills doctorEntity from doctor.getDoctorInfo, taking the cached response when a screen has
     * already loaded it; a failed request keeps the profile held before.
     */
    public void fetchDoctorInfo() {
        Doctor_GetDoctorInfo request = new Doctor_GetDoctorInfo();
        BaseRequest[] requests = {request};
        ApiContext context = ApiContext.getInstance();
        HttpRequestUtil.postWithCache("https://apigw.service.example/m.api", context.getParameterString(requests),
                String.valueOf(System.currentTimeMillis()), true, new DoctorInfoCallback(this, context, requests));
        // The response is read right after postWithCache returns. A null response leaves the
        // earlier profile in place.
        if (request.getResponse() != null) {
            doctorEntity = request.getResponse();
        }
    }

    /** Status 1 (licence under review) or 2 (verified). */
    public boolean isSeniorDoctor() {
        Api_DOCTOR_DoctorEntity doctor = getDoctorEntity();
        // A missing profile or any other status counts as not senior.
        return doctor != null && (doctor.status == 1 || doctor.status == 2);
    }

    /**
     * The profile update to send: the doctor's current profile with the choices the sign-up and
     * card screens left in SharedDataStore (hospital, province, city, specialties, services).
     * Null while no profile is loaded.
     */
    public Api_DOCTOR_DoctorInfoEntity buildDoctorInfoEntity() {
        Api_DOCTOR_DoctorEntity doctor = getDoctorEntity();
        if (doctor == null) {
            return null;
        }
        SharedDataStore store = SharedDataStore.getInstance();
        Api_DOCTOR_DoctorInfoEntity info = new Api_DOCTOR_DoctorInfoEntity();
        // Any stored value, even empty text, wins over the profile's.
        info.province = store.readString("province") != null ? store.readString("province") : doctor.province;
        info.city = store.readString("city") != null ? store.readString("city") : doctor.city;
        // Gives 0 when no hospital was stored; there is no fallback to the profile.
        info.hospitalId = store.readLong("hospitalId");
        info.birthday = doctor.birthday;
        if (doctor.dbEntity != null) {
            info.name = doctor.dbEntity.name;
            info.room = doctor.dbEntity.room;
            info.postTitle = doctor.dbEntity.postTitle;
        }
        info.cancerId = splitIds(store.readString("cancelId"));
        info.servicesId = splitIds(store.readString("serviceId"));
        info.servicesMode = splitIds(store.readString("serviceModeId"));
        return info;
    }

    /** "3,7" gives [3, 7]; a key never written gives null, which the update leaves out. */
    private static List<String> splitIds(String ids) {
        // String.split drops trailing empty parts, so "3,7," gives [3, 7], while "" gives one
        // empty id and "3,,7" gives [3, "", 7].
        return ids == null ? null : new ArrayList<String>(Arrays.asList(ids.split(",")));
    }

    // ---- activities and session ----

    public void addActivity(Activity activity) {
        // Duplicates are kept. The list holds each activity until removeActivity is called.
        activities.add(activity);
    }

    public void removeActivity(Context activity) {
        // Removes only the first matching entry.
        activities.remove(activity);
    }

    public void exitApp() {
        // Iterates over a copy, so a removeActivity during finish cannot disturb the loop.
        for (Activity activity : new ArrayList<Activity>(activities)) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Signs the doctor out: the token and profile are dropped (account and password stay to fill
     * the login screen), every screen closes and the login screen opens.
     */
    public void logout() {
        AnalyticsManager.getInstance().signOff();
        // userId 0 is what getUserId reads as signed out.
        SharedDataStore.getInstance().saveUserToken(0, null, 0);
        doctorEntity = null;
        LocalDataStore.getInstance().clearCache();
        // Screens close before the login screen starts, so the new screen is never among those
        // finished.
        exitApp();
        // NEW_TASK is required when starting an activity from the application context.
        startActivity(new Intent(this, LoginActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public boolean isAppInBackground() {
        // The list may be null. A missing list, or the package not found in it, counts as
        // background.
        List<ActivityManager.RunningAppProcessInfo> processes = ((ActivityManager) getSystemService(ACTIVITY_SERVICE)).getRunningAppProcesses();
        if (processes != null) {
            for (ActivityManager.RunningAppProcessInfo process : processes) {
                if (process.processName.equals(getPackageName())) {
                    // Visible but not foreground, e.g. behind a dialog of another app, also counts
                    // as background.
                    return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                }
            }
        }
        return true;
    }

    public boolean isScreenOn2() {
        return ((PowerManager) getSystemService(POWER_SERVICE)).isScreenOn();
    }

    /** Downloads the new APK for version and opens the installer (RequestTask). */
    public void requestData(String url, String version, DownloadCallback callback) {
        new RequestTask(this, url, version, callback).execute();
    }
}
