/*
 * Base for work run through en.b.g. Subclasses implement doWork, and start submits one shared
 * BackgroundTaskRunnable. When that runnable runs, it stores its thread in the volatile field, so
 * other threads see the value, and then calls doWork.
 */
package app.ads.internal;

import com.google.android.gms.internal.ads.en;
import com.google.android.gms.internal.ads.sw1;

public abstract class BackgroundTask {
    private final Runnable runnable;
    volatile Thread thread;

    public BackgroundTask() {
        this.runnable = new BackgroundTaskRunnable(this);
    }

    public abstract void doWork();

    /**
     * Each call submits the runnable again.
     */
    public final sw1<?> start() {
        return en.b.g(this.runnable);
    }
}
