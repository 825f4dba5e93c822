/*
 * Single-method sink for database write log messages, implemented here by CallSiteLogger.
 */
package com.alterel.uep.data;

/**
 * 数据库log日志记录
 **/
public interface DbWriteLogger {

    void writeLog(String msg);
}
