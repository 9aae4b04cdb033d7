/*
 * Filters uncaught exceptions. A TimeoutException on the thread named FinalizerWatchdogDaemon
 * (name compared ignoring case) is dropped, and every other exception is passed to the previous
 * default handler.
 */
package com.unity3d.player;

import androidx.annotation.NonNull;

import java.util.concurrent.TimeoutException;

public class MyUncaughtExceptionHandler implements Thread.UncaughtExceptionHandler
{

    private Thread.UncaughtExceptionHandler defaultUEH;

    public MyUncaughtExceptionHandler()
    {
        // This is read before the instance is installed as the default, so forwarding never calls
        // back into itself.
        this.defaultUEH = Thread.getDefaultUncaughtExceptionHandler();
    }

    @Override
    public void uncaughtException(@NonNull final Thread thread, @NonNull final Throwable e)
    {
        // Swallow finalizer watchdog timeouts; pass everything else to the previous handler
        if(!(thread.getName().equalsIgnoreCase("FinalizerWatchdogDaemon") && (e instanceof TimeoutException)))
                defaultUEH.uncaughtException(thread, e);
    }
}
