/* Stand-in for an internal class of the Google Mobile Ads SDK (not served), under the obfuscated name its callers use:
   the counters of the preloaded-ad queue (ll1), timed by the system clock (DefaultClock). */
package com.google.android.gms.internal.ads;

import com.google.android.gms.common.util.DefaultClock;

public final class qm1 {
    private final long created = DefaultClock.getInstance().currentTimeMillis();
    private long lastAccess = created;
    private int accesses;
    private int taken;
    private int expired;

    public long a() {
        return created;
    }

    public long b() {
        return lastAccess;
    }

    public int c() {
        return accesses;
    }

    public String d() {
        return "Created: " + created + " Last accessed: " + lastAccess + " Accesses: " + accesses
                + " Entries taken: " + taken + " Entries expired: " + expired;
    }

    /** Records an access to the queue. */
    public void e() {
        lastAccess = DefaultClock.getInstance().currentTimeMillis();
        accesses++;
    }

    /** Records an entry taken from the queue. */
    public void f() {
        taken++;
    }

    /** Records an entry dropped for its age. */
    public void g() {
        expired++;
    }

    public pm1 h() {
        return new pm1(taken, expired);
    }
}
