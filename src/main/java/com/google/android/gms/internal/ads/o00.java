/*
 * Builds a new vk on each get call from the provider's Context and the f value of the config
 * provider's object. The result passes through ud2.b with a null-return message.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class o00 implements od2
{
    private final d00 a;
    private final ae2<Context> b;
    private final ae2<ak1> c;

    public o00(d00 module, ae2<Context> contextProvider, ae2<ak1> configProvider)
    {
        this.a = module;
        this.b = contextProvider;
        this.c = configProvider;
    }

    @Override
    public final Object get()
    {
        Context applicationContext = b.get();
        return ud2.b(new vk(applicationContext, c.get().f), "Cannot return null from a non-@Nullable @Provides method");
    }
}
