/*
 * Holds the compile-time flag isDebug, which is fixed to false.
 */
package com.alterel.uep.client.util;

public class CompileConfig {
    public static final boolean isDebug = false;

}
