/*
 * Keeps a FIFO queue of zl1 items capped at b entries, where entries at least c milliseconds old
 * by their d timestamp expire. Every size check, take and add first purges expired entries from
 * the head. Take and add also call d.e. Every purge calls d.g once per dropped entry, and a take
 * that returns an entry calls d.f.
 */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.DefaultClock;

import java.util.LinkedList;

final class ll1
{
    private final LinkedList<zl1<?>> a = new LinkedList<zl1<?>>();
    private final int b;
    private final int c;
    private final qm1 d;

    public ll1(int maxSize, int maxAgeMillis)
    {
        this.b = maxSize;
        this.c = maxAgeMillis;
        d = new qm1();
    }

    // drops items from the head that are at least c millis old
    private final void h()
    {
        // With c = 5000, an entry stamped 1000 is dropped at time 6000. The loop stops at the
        // first younger entry, so older entries must sit nearer the head.
        while(!a.isEmpty() && ((DefaultClock.getInstance().currentTimeMillis() - a.getFirst().d) >= c))
        {
            d.g();
            a.remove();
        }
    }

    public final long a()
    {
        return d.a();
    }

    public final int b()
    {
        h();
        return a.size();
    }

    public final zl1<?> c()
    {
        d.e();
        h();
        if(a.isEmpty())
        {
            return null;
        }
        zl1<?> item = a.remove();
        if(item != null)
        {
            d.f();
        }
        return item;
    }

    public final long d()
    {
        return d.b();
    }

    public final int e()
    {
        return d.c();
    }

    public final String f()
    {
        return d.d();
    }

    public final pm1 g()
    {
        return d.h();
    }

    public final boolean i(zl1<?> item)
    {
        d.e();
        h();
        // The cap is checked after the purge, so expired entries free room; with b reached, the
        // item is rejected and false returned.
        if(a.size() == b)
        {
            return false;
        }
        a.add(item);
        return true;
    }
}
