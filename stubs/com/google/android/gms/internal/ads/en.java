/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): its background
   executor b, which runs submitted work on a pool thread and hands back a future of it. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class en {
    public static final en b = new en();

    private final ExecutorService executor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "AdsBackground");
        thread.setDaemon(true);
        return thread;
    });

    /** Runs the work off the calling thread; the future completes when it ends. */
    public sw1<?> g(Runnable runnable) {
        rn<Object> future = new rn<>();
        executor.execute(() -> {
            try {
                runnable.run();
                future.b(null);
            } catch (Throwable t) {
                future.completeExceptionally(t);
            }
        });
        return future;
    }
}
