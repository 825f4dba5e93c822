/*
 * Builds a DbWriteLogger whose tag names the code that called create, in the form
 * SimpleName#method:line.
 */
package com.alterel.uep.data;

import java.util.regex.Pattern;

/**
 * 根据调用位置（类名#方法名:行号）生成数据库操作日志记录器
 *
 */

public final class CallSiteLogs {

    public static DbWriteLogger create() {
        StackTraceElement stackTraceElements[] = Thread.currentThread().getStackTrace();
        // Index 3 is taken as the frame of create's caller, so putting a wrapper method between
        // the caller and create makes the wrapper the logged frame.
        StackTraceElement stackTraceElement = stackTraceElements[3];
        String fullName = stackTraceElement.getClassName();
        // Splitting on dots keeps the last segment, so com.alterel.uep.data.UepDatabaseHelper
        // becomes UepDatabaseHelper, and a nested class keeps its Outer$Inner form.
        String[] arr = Pattern.compile("[\\.]+").split(fullName);
        String cName = arr[arr.length - 1];
        String methodName = stackTraceElement.getMethodName();
        int line = stackTraceElement.getLineNumber();
        String str = cName + '#' + methodName + ':' + line;
        return new CallSiteLogger(str);
    }
}
