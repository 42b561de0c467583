/* Stand-in for Play Services' Clock (common util), which the registry does not serve: the time source the Mobile Ads
   internals read. */
package com.google.android.gms.common.util;

public interface Clock {
    long currentTimeMillis();
}
