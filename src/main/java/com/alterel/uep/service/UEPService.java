/*
 * Background service that, for a logged-in user, opens a WebSocket carrying the user token and
 * requeues stored follow-up group sessions for dispatch. A Timer runs ConnectionCheckTask 5
 * seconds after creation and every 30 seconds after that. periodicCheck throttles its refresh and
 * upload work to once per five minutes, and sendHeartbeat sends a keep-alive or schedules a retry.
 * syncOnLogin pulls patients, friends and sessions and records its progress in the static
 * connectState.
 */
package com.alterel.uep.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.alterel.uep.bean.SessionInfo;
import com.alterel.uep.cache.ApiRepository;
import com.alterel.uep.cache.DoctorService;
import com.alterel.uep.cache.PatientService;
import com.alterel.uep.cache.PurchaseServiceCache;
import com.alterel.uep.cache.SessionManager;
import com.alterel.uep.client.api.resp.Api_SESSION_Session;
import com.alterel.uep.client.logger.DebugLogCat;
import com.alterel.uep.data.LocalDataStore;
import com.alterel.uep.util.MainApplication;
import com.alterel.uep.util.SharedDataStore;

import org.java_websocket.enums.ReadyState;

import java.net.URI;
import java.net.URLEncoder;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

public class UEPService extends Service {
  public static String TAG = "UEPService";

  UEPWebSocketClient webSocket = null;
  /**
   * Set to 1 while syncOnLogin runs and to 2 when it finishes; it is static, so it can be read
   * without a service instance.
   */
  public static int connectState = 0;

  @Override
  public IBinder onBind(Intent intent) {
    // Returning null means the service can be started but not bound.
    return null;
  }

  @Override
  public void onCreate() {
    super.onCreate();
    try {
      NotificationHelper.getInstance().setContext(this);
      // Without a stored token, no socket or session work is done, but the timer is still
      // scheduled.
      if (SharedDataStore.getInstance().getUserToken() != null) {
        MainApplication.getInstance().getDoctorEntity();
        connectWebSocket();
        restoreSessions();
      }
      if (timer == null) timer = new Timer();
      timer.schedule(checkTask, 5000, 30000);
    } catch (Exception e) {
      DebugLogCat.LogDbg(TAG, e.getMessage());
    }
  }

  Timer timer;
  private long lastSyncTime = 0;
  private long lastPollTime = 0;
  /**
   * Five minutes in milliseconds, the shared throttle for both groups of work in periodicCheck.
   */
  private int checkIntervalMs = 300000;
  TimerTask checkTask = new ConnectionCheckTask(this);

  public void periodicCheck() {
    long curTime = System.currentTimeMillis();
    // Both timestamps start at 0, so the first call runs both branches. Because the difference
    // must exceed 300000, calls made every 30 s run a branch every 330 s.
    if ((curTime - lastSyncTime) > checkIntervalMs) {
      lastSyncTime = curTime;
      DoctorService.getInstance().refreshRecommendTime();
    }
    if ((curTime - lastPollTime) > checkIntervalMs) {
      lastPollTime = curTime;
      PurchaseServiceCache.getInstance().refreshPurchaseServices();
      ApiRepository.getInstance().uploadTraceLogs();
    }
  }

  private void restoreSessions() {
    // Type 2 sessions are requeued only when their description contains 的随访, using the entity
    // stored in LocalDataStore.
    List<SessionInfo> groups = SessionManager.getInstance().getSessionsByType(2);
    if (groups != null && groups.size() > 0) {
      for (SessionInfo sess : groups) {
        if (sess.groupDesc != null && sess.groupDesc.contains("的随访")) {
          Api_SESSION_Session entity = LocalDataStore.getInstance().getSession(sess.id);
          if (entity != null) {
            SessionInfo inMem = SessionManager.getInstance().getSessionInfo(sess.id);
            if (inMem != null) {
              inMem.modifiedTime = 0;
            }
            SessionManager.sessionQueue.add(entity);
            // Dispatch starts only when it is not already running, so queuing several sessions
            // starts it once.
            if (!SessionManager.dispatchRunning) SessionManager.getInstance().startDispatch();
          }
        }
      }
    }
  }

  public void checkLoginState() {
    if (MainApplication.getInstance().getDoctorEntity() == null) {
      DoctorService.getInstance().fetchCurrentDoctor();
    }
  }

  public void connectWebSocket() {
    try {
      // Only a client that never connected is closed before reconnecting; any other existing
      // client is simply replaced by the new one.
      if (webSocket != null && webSocket.getReadyState() == ReadyState.NOT_YET_CONNECTED) {
        DebugLogCat.LogDbg(TAG, "WebSocket reconnect");
        webSocket.close();
        webSocket = null;
      }
      DebugLogCat.LogDbg(TAG, "WebSocket connect");
      String encode = URLEncoder.encode(SharedDataStore.getInstance().getUserToken(), "utf-8");
      URI websocketUrl = new URI("ws", null, "socket.example", 80, "/ws.api", "_tk=" + encode, "");
      webSocket = new UEPWebSocketClient(websocketUrl);
      webSocket.connect();
    } catch (Exception e) {
      DebugLogCat.LogDbg(TAG, e.getMessage());
    }
  }

  public void sendHeartbeat() {
    // When the socket is missing or closed, no heartbeat is sent; instead ServiceRunnable is
    // scheduled to run after 5 seconds on the application's scheduled executor.
    if (webSocket == null || webSocket.isClosed()) {
      DebugLogCat.LogDbg(TAG, "websocket connect is broken");
      MainApplication.getInstance().scheduledExecutor.schedule(
              new ServiceRunnable(this), 5, TimeUnit.SECONDS);
      return;
    } else {
      DebugLogCat.LogDbg(TAG, "websocket is connect");
    }
    // The keep-alive payload is an empty JSON object.
    String connectKA = "{}";
    webSocket.send(connectKA);
  }

  public void syncOnLogin() {
    // connectState is left unchanged when there is no token.
    if (SharedDataStore.getInstance().getUserToken() != null) {
      connectState = 1;
      PatientService.getInstance().syncAllPatients();
      DoctorService.getInstance().syncDoctorFriends();
      // Session users are synced only when none are stored locally; sessions are always synced.
      if (LocalDataStore.getInstance().countSessionUsers() <= 0) {
        SessionManager.getInstance().syncSessionUsers();
      }
      SessionManager.getInstance().syncSessions();
      if (SessionManager.sessionQueue.size() > 0 && !SessionManager.dispatchRunning) {
        SessionManager.getInstance().startDispatch();
      }
      connectState = 2;
    }
  }

  @Override
  public void onDestroy() {
    // Cancelling the timer stops ConnectionCheckTask before the socket is closed and cleared.
    if (timer != null) {
      timer.cancel();
      timer = null;
    }
    if (webSocket != null) {
      webSocket.close();
      webSocket = null;
    }
    super.onDestroy();
  }
}
