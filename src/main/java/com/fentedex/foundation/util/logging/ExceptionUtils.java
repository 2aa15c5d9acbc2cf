package com.fentedex.foundation.util.logging;

import java.io.PrintWriter;
import java.io.StringWriter;

public final class ExceptionUtils {
    private ExceptionUtils() {
    }

    /** Gets the innermost cause. */
    public static Throwable unwrap(Throwable error) {
        Throwable cause = error;
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        return cause;
    }

    public static String getStackTrace(Throwable error) {
        StringWriter text = new StringWriter();
        error.printStackTrace(new PrintWriter(text));
        return text.toString();
    }

    /**
     * Appends the caller that is depth frames above the method calling this one, e.g.
     * "msg (at com.x.Foo.bar(Foo.java:12))". Without such a frame the message is returned as is.
     */
    public static String appendCaller(String message, int depth) {
        StackTraceElement[] stack = new Throwable().getStackTrace();
        int index = depth + 1;
        return index < stack.length ? message + " (at " + stack[index] + ")" : message;
    }
}
