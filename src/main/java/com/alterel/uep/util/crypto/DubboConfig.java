/*
 * Holds a single, process-wide optional version string, taken from a properties object, that
 * HttpRequestUtil sends as a request header.
 */
package com.alterel.uep.util.crypto;

import com.alterel.uep.client.logger.DebugLogCat;

import java.util.Properties;

public class DubboConfig {
  private static DubboConfig instance = new DubboConfig();
  private String dubboVersion;

  public static DubboConfig getInstance() {
    return instance;
  }

  private DubboConfig() {
  }

  /**
   * Reads debug.dubbo.version under the class lock; a null Properties or a missing value leaves
   * the current version unchanged.
   */
  public static final void loadFromProperties(Properties properties) {
    synchronized (DubboConfig.class) {
      if (instance == null) {
        instance = new DubboConfig();
      }
      if (properties != null) {
        instance.setDubboVersion(properties.getProperty("debug.dubbo.version"));
      }
    }
  }

  public String getDubboVersion() {
    return dubboVersion;
  }

  /**
   * Null or empty values are ignored, so once set the version is never cleared through this
   * method.
   */
  void setDubboVersion(String dubboVersion) {
    if ((dubboVersion == null) || (dubboVersion.length() == 0)) return;
    this.dubboVersion = dubboVersion;

    DebugLogCat.LogDbg(HttpRequestUtil.tag, "debug.dubbo.version:" + dubboVersion);
  }
}
