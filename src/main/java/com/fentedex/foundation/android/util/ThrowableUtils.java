/*
 * Checks whether a throwable, or any throwable along its cause chain, has a stack frame whose
 * class name starts with a given prefix.
 */
package com.fentedex.foundation.android.util;

public class ThrowableUtils {

    public static boolean isCausedByClass(Throwable threadError, String className) {
        boolean hasStack = hasStackFrame(threadError.getStackTrace(), className);
        if (hasStack) {
            return true;
        }

        // Recurses through getCause, stopping at the first match or at a null cause.
        Throwable cause = threadError.getCause();
        return cause != null && isCausedByClass(cause, className);
    }

    public static boolean hasStackFrame(StackTraceElement[] stack, String className1) {
        return findStackFrameIndex(stack, className1) >= 0;
    }

    public static int findStackFrameIndex(StackTraceElement[] stack, String className1) {
        int i = 0;
        for (int stackLength = stack.length; i < stackLength; i++) {
            StackTraceElement stackTrace = stack[i];
            // This is a prefix test, so "com.example" also matches frames in "com.example.util"
            // and "com.exampleX".
            if (stackTrace.getClassName().startsWith(className1)) {
                return i;
            }
        }
        return -1;
    }
}
