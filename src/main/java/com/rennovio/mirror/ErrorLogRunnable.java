/*
 * Holds a message and a throwable from a PreviewDecodeTask, so that running it later passes both
 * to logError on that task's owner.
 */
package com.rennovio.mirror;

class ErrorLogRunnable implements Runnable {

    final PreviewDecodeTask owner;
    final String message;
    final Throwable throwable;

    ErrorLogRunnable(PreviewDecodeTask decodeTask, String message, Throwable throwable) {
        owner = decodeTask;
        this.message = message;
        this.throwable = throwable;
    }

    @Override
    public void run() {
        owner.owner.logError(message, throwable);
    }
}
