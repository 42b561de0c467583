/* Stand-in for Play Services' DefaultClock (common util), which the registry does not serve: the system clock. */
package com.google.android.gms.common.util;

public final class DefaultClock implements Clock {
    private static final DefaultClock INSTANCE = new DefaultClock();

    private DefaultClock() {
    }

    public static Clock getInstance() {
        return INSTANCE;
    }

    @Override
    public long currentTimeMillis() {
        return System.currentTimeMillis();
    }
}
