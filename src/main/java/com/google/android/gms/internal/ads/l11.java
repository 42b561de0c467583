package com.google.android.gms.internal.ads;

final class l11 implements mt
{
    private final ln0 a;
    private final wr b;

    l11(ln0 lock, wr target)
    {
        this.a = lock;
        this.b = target;
    }

    /**
     * The flag is not read; every call runs the same three steps in order.
     */
    @Override
    public final void a(boolean targetGainedFocus)
    {
        ln0 lock = this.a;
        wr target = this.b;
        lock.a();
        target.c0();
        target.L().k0();
    }
}
