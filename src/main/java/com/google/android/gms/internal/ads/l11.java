/*
 * Handles a focus callback by calling a on the lock, then c0 on the target, then k0 on L's result;
 * the flag is ignored.
 */
package com.google.android.gms.internal.ads;

final class l11 implements mt
{
    private final ln0 lock;
    private final wr target;

    l11(ln0 lock, wr target)
    {
        this.lock = lock;
        this.target = target;
    }

    @Override
    public final void a(boolean targetGainedFocus)
    {
        lock.a();
        target.c0();
        target.L().k0();
    }
}
