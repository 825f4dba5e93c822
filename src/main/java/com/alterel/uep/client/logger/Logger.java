/*
 * Level-based logging contract from debug to fatal; error also accepts a Throwable plus varargs
 * message parts.
 */
package com.alterel.uep.client.logger;

public interface Logger {
    void debug(String msg);

    void info(String msg);

    void warning(String msg);

    void error(Throwable throwable, Object... msg);

    void error(String msg);

    void fatal(String msg);
}
