/*
 * Runs a BackgroundTask by first recording the current thread in the task's thread field and then
 * calling doWork.
 */
package app.ads.internal;

final class BackgroundTaskRunnable implements Runnable {
    private final BackgroundTask task;

    BackgroundTaskRunnable(final BackgroundTask task) {
        this.task = task;
    }
    
    public final void run() {
        this.task.thread = Thread.currentThread();
        this.task.doWork();
    }
}
