/*
 * Creates threads named "AdWorker(SCION_TASK_EXECUTOR) #1", "#2" and so on, the atomic counter
 * keeping numbers unique across concurrent calls.
 */
package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ll implements ThreadFactory
{
    private final AtomicInteger nextThreadNumber = new AtomicInteger(1);

    ll(uk config)
    {
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        return new Thread(r, "AdWorker(SCION_TASK_EXECUTOR) #" + nextThreadNumber.getAndIncrement());
    }
}
