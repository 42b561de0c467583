package com.google.android.gms.internal.ads;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

final class ll implements ThreadFactory
{
    /**
     * Numbering starts at 1, and getAndIncrement keeps numbers unique across threads.
     */
    private final AtomicInteger o = new AtomicInteger(1);

    ll(uk config)
    {
    }

    @Override
    public final Thread newThread(Runnable r)
    {
        int andIncrement = o.getAndIncrement();
        int threadNumber = andIncrement;
        // 42 is only the starting capacity; longer names still fit.
        final StringBuilder nameBuilder = new StringBuilder(42);
        nameBuilder.append("AdWorker(SCION_TASK_EXECUTOR) #");
        nameBuilder.append(threadNumber);
        final String name = nameBuilder.toString();

        return new Thread(r, name);
    }
}
