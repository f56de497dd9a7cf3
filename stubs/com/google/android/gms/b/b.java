/*
 * Stand-in for the analytics uncaught exception reporter that ApplicationContext installs under
 * this shortened name. It logs the exception and hands it on to the handler it wraps.
 */
package com.google.android.gms.b;

import android.content.Context;
import android.util.Log;

public class b implements Thread.UncaughtExceptionHandler {

    private final Thread.UncaughtExceptionHandler wrapped;

    public b(k tracker, Thread.UncaughtExceptionHandler wrapped, Context context) {
        this.wrapped = wrapped;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        Log.e(k.TAG, "uncaught exception in " + thread.getName(), throwable);
        if (wrapped != null) {
            wrapped.uncaughtException(thread, throwable);
        }
    }
}
