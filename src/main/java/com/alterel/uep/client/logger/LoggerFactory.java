/*
 * Returns a new AndroidLogger on every call, named either by a string or by a class's full name.
 */
package com.alterel.uep.client.logger;

public class LoggerFactory {
    public static Logger getLogger(String name) {
        return new AndroidLogger(name);
    }

    public static Logger getLogger(Class<?> clazz) {
        return new AndroidLogger(clazz);
    }

}
