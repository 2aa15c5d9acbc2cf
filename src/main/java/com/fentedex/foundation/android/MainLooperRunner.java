package com.fentedex.foundation.android;

import android.os.Looper;

/**
 * Keeps the main looper running after any throwable the host's dispatchError accepts. A rejected
 * one stops reporting and is rethrown, which ends the thread.
 */
class MainLooperRunner implements Runnable {
    final BaseApplication host;

    MainLooperRunner(BaseApplication host){
        this.host = host;
    }

    @Override
    public void run(){
        // Re-entering Looper.loop() after a handled throwable lets the main thread keep serving
        // messages.
        while(true){
            try {
                Looper.loop();
            }catch(RuntimeException e){
                if (!host.dispatchError(e)) {
                    //There was an exception, loop has exited, shutdown now
                    host.launchState.markExceptionThrown();
                    throw (RuntimeException)BaseApplication.decorateStackTrace(host, e);
                }
            }catch(Error e){
                if (!host.dispatchError(e)) {
                    //There was an exception, loop has exited, shutdown now
                    host.launchState.markExceptionThrown();
                    throw (Error) BaseApplication.decorateStackTrace(host, e);
                }
            } catch(Exception e){
                if (!host.dispatchError(e)) {
                    //There was an exception, loop has exited, shutdown now
                    host.launchState.markExceptionThrown();
                    // Checked exceptions cannot be rethrown from run(), so they are wrapped in a
                    // RuntimeException first.
                    throw (RuntimeException) BaseApplication.decorateStackTrace(host, new RuntimeException("Propagating unhandled exception in main thread", e));
                }
            }
        }
    }
}
