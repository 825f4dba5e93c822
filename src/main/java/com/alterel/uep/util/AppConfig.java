/*
 * Static, process-wide settings; every field except timeoutSeconds can be reassigned at runtime by
 * any caller.
 */
package com.alterel.uep.util;

public class AppConfig {
  public static final Long timeoutSeconds = 4L;
  public static boolean productionMode = true;
  public static boolean logEnabled = true;
  public static boolean debugMode = false;
  public static String appId = "YOUR_APP_ID";
  public static int retryCount = 2;
}
