/* Stand-in for an internal of the Google Mobile Ads SDK (not served, no public name): its future type. */
package com.google.android.gms.internal.ads;

import java.util.concurrent.Future;

public interface sw1<V> extends Future<V> {
}
